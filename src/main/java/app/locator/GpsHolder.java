/*
 * Holds the latest GPS fix in a lock-free AtomicReference, next to a plain device id field.
 */
package app.locator;

import com.tencent.v2xlib.bean.GPSInfo;

import java.util.concurrent.atomic.AtomicReference;

// GPS定位
public class GpsHolder {

	// Atomic是原子的，避免竞态条件、数据不一致问题，无锁方法使用比较并交换(CAS)和比较并设置(CAS)这样的低级原语。
	public AtomicReference<GPSInfo> gpsInfo = new AtomicReference<>();
	public String deviceId;

	public boolean setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return true;
	}

	/**
	 * Returns null until some caller stores a fix.
	 */
	public GPSInfo getGpsInfo() {
		return gpsInfo.get();
	}

	public GpsHolder() {
		super();
	}
}

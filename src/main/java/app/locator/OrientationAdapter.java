/*
 * Passes non-null orientation arrays from the listener registry on to a V2X
 * IMULaneLocationListener supplied at construction.
 */
package app.locator;

import app.callback.ListenerRegistry;

import com.tencent.v2xlib.listener.IMULaneLocationListener;

public class OrientationAdapter implements ListenerRegistry.OrientationListener {
    
    public IMULaneLocationListener listener;
	
	public OrientationAdapter(IMULaneLocationListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(float[] values) {
    	if(values != null){
    	listener.UpdateOrientation(values);}
    }
}

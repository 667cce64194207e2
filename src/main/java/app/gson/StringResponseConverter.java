/*
 * Returns the whole response body as a String via string(), cast unchecked to the declared type T.
 */
package app.gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * json===>String 直接返回
 */
public final class StringResponseConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(ResponseBody value) throws IOException {
        return (T)value.string();
    }
}

/*
 * Plugs Gson into Retrofit for request bodies: any declared parameter type is serialized through
 * the Gson adapter for that type, wrapped in GsonRequestBodyConverter. For responses it converts
 * only a declared String, handing back the raw body text.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory2 extends Converter.Factory {

    public final Gson gson;

    public static GsonConverterFactory2 create(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new GsonConverterFactory2(gson);
    }

    public GsonConverterFactory2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 响应为String
        if (type==String.class){
            return  new StringResponseConverter();
        }
        // Returning null tells Retrofit to try the next converter factory for every non-String
        // response type.
        return null;
    }
}

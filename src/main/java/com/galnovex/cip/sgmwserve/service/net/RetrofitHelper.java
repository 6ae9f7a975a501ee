/*
 * Builds one shared Retrofit instance, created lazily on the first getInstance call. It sends
 * requests through OkHttp with the SSL settings from SSLSocketClient, fixed timeouts and a logging
 * interceptor, parses JSON with Gson and returns RxJava 2 Observables. getServer turns the
 * RetrofitService interface into callable endpoints on that instance.
 */
package com.galnovex.cip.sgmwserve.service.net;

import android.content.pm.ApplicationInfo;

import com.galnovex.cip.sgmwserve.AppConfig;
import com.galnovex.cip.sgmwserve.MyApplication;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static RetrofitHelper instance;

    private Retrofit mRetrofit = null;

    private RetrofitHelper() {
        init();
    }

    /**
     * Synchronized, so two threads calling at once cannot build two instances; init therefore runs
     * only once, inside the private constructor.
     */
    public static synchronized RetrofitHelper getInstance() {
        if(instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }
    
    private void init() {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // Requests carry the token and the login's user name and password, so only a debuggable
        // build writes them to the log.
        boolean debuggable = (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // A connection attempt gives up after 10 seconds, and each read or write may wait 60
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
				.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),SSLSocketClient.getTrustManager())
				.hostnameVerifier(SSLSocketClient.getHostnameVerifier())
				.addNetworkInterceptor(loggingInterceptor) // 网络连接的拦截器,只有在网络正常的情况下才会执行
				.connectTimeout(10L, TimeUnit.SECONDS) // 连接超时
                .readTimeout(60L, TimeUnit.SECONDS) 
				.writeTimeout(60L, TimeUnit.SECONDS) 
				.build();

        // Registering the adapter for String.class sends every String field, at any depth, through
        // StringConverter.
        GsonBuilder gsonBuilder = new GsonBuilder();

        //针对String类型数据进行单独处理
        gsonBuilder.registerTypeAdapter(String.class, new StringConverter());
        // Relative paths in RetrofitService resolve against AppConfig.BASE_URL, and Retrofit
        // rejects a base URL that does not end with a slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build(); 
    }

    /**
     * Package-private; Retrofit returns an implementation of RetrofitService whose method calls
     * become HTTP requests on the shared client.
     */
    RetrofitService getServer() {
        return mRetrofit.create(RetrofitService.class);
    }

    //解决String类型后台返回int类型数据时解析错误问题
    private static class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            if (null == src){
                return new JsonPrimitive("");
            }
            return new JsonPrimitive(src);
        }

        /**
         * Reads any JSON primitive as text, so 123 arriving for a String field becomes "123" and
         * true becomes "true"; an object or array here makes getAsJsonPrimitive throw.
         */
        public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            return json.getAsJsonPrimitive().getAsString();
        }
    }

}

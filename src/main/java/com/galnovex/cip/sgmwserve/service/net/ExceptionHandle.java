/*
 * Maps a throwable from a network call to a message for the user, reading the texts from the app's
 * string resources through the given Context. HTTP status errors, JSON or parse failures, and
 * connection and TLS handshake failures each select a resource text. Anything else shows its own
 * message or falls back to the unknown-error text.
 */
package com.galnovex.cip.sgmwserve.service.net;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.R;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static String handleException(Context context, Throwable e) {
        // Every branch below reassigns msg, so this first value is never the one returned.
        String msg = context.getString(R.string.network_error);
        if (e instanceof HttpException) {
            HttpException httpExc = (HttpException) e;
            // For example, 404 or 503 yields the server-error text, while 429 or 400 falls to
            // default and yields the network-error text.
            switch (httpExc.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    msg = context.getString(R.string.server_error);
                    break;
                default:
                	msg = context.getString(R.string.network_error);
                    break;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
        	msg = context.getString(R.string.jsonparse_error);
        } else if (e instanceof ConnectException) {
        	msg = context.getString(R.string.network_error);
        } else if (e instanceof SSLHandshakeException) {
            msg = context.getString(R.string.network_error);
        } else {
        	msg = context.getString(R.string.unknown_error);
            // A non-empty message from the throwable replaces the unknown-error text, so callers
            // may get raw exception text.
            if(StringUtils.isNotEmpty(e.getMessage())) {
                msg = e.getMessage();
            }
        }
        return msg;
    }
}

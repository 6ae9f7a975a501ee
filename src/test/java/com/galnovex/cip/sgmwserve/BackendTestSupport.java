package com.galnovex.cip.sgmwserve;

import com.galnovex.cip.stub.server.BackendServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts the back-end stand-in (stubs/server, seed stubs/server/seed.json) once, on a free port of
 * 127.0.0.1, and points the app at it through the system property cip.baseUrl.
 * <p>
 * AppConfig.BASE_URL reads that property when AppConfig is first loaded, and RetrofitHelper (a
 * singleton, created when API is first touched) takes it then. So call {@link #start()} before
 * the app's classes are used: from a static block or {@code @BeforeClass} of the test class (both
 * run before Robolectric creates the application).
 */
public final class BackendTestSupport {

    /** A service advisor (quartersId == AppConfig.TDQ_ID_SERVICE_ADVISOR) of dealer D001, employee E1001. */
    public static final String ADVISOR_LOGIN = "advisor";
    public static final String ADVISOR_PASSWORD = "advisor123";
    public static final String ADVISOR_USER_ID = "U1001";

    /** A user of dealer D001 who is not a service advisor: sees every reservation of the dealer. */
    public static final String MANAGER_LOGIN = "manager";
    public static final String MANAGER_PASSWORD = "manager123";
    public static final String MANAGER_USER_ID = "U1002";

    public static final String DEALER_CODE = "D001";

    private static BackendServer server;

    private BackendTestSupport() {
    }

    /** Starts the stand-in if it is not running yet and sets cip.baseUrl; returns it. */
    public static synchronized BackendServer start() {
        if (server == null) {
            BackendServer backend = new BackendServer();
            try {
                backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server = backend;
        }
        System.setProperty("cip.baseUrl", server.getBaseUrl());
        return server;
    }

    /** Reloads the seed data (drops every change and every issued token), e.g. in {@code @Before}. */
    public static void reset() {
        try {
            start().reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

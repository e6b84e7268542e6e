// Stand-in for the Mapbox navigation class NavigationRoute: the Directions server cannot be had, so the route is worked out here, straight from origin to destination at a speed per profile; with no network the call fails as the client's does.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NavigationRoute {
    private final String profile;
    private final Point origin;
    private final Point destination;
    private final Context context;

    private NavigationRoute(Builder builder) {
        context = builder.context;
        profile = builder.profile;
        origin = builder.origin;
        destination = builder.destination;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** Answers on the main looper, as Retrofit does on Android. */
    public void getRoute(Callback<DirectionsResponse> callback) {
        new RouteCall(this).enqueue(callback);
    }

    /** Average speed in m/s: cycling, walking, else driving. */
    static double speedFor(String profile) {
        switch (profile) {
            case DirectionsCriteria.PROFILE_CYCLING:
                return 15 / 3.6;
            case DirectionsCriteria.PROFILE_WALKING:
                return 5 / 3.6;
            default:
                return 50 / 3.6;
        }
    }

    /** One route; distance in metres by Turf, duration in seconds. */
    DirectionsResponse computeResponse() {
        double distance = TurfMeasurement.distance(origin, destination, TurfConstants.UNIT_METERS);
        DirectionsRoute route = DirectionsRoute.builder()
                .distance(distance)
                .duration(distance / speedFor(profile))
                .build();
        return DirectionsResponse.builder()
                .code("Ok")
                .routes(new ArrayList<>(Collections.singletonList(route)))
                .build();
    }

    public static final class Builder {
        private final Context context;
        private String profile = DirectionsCriteria.PROFILE_DRIVING;
        private Point origin;
        private Point destination;

        Builder(Context context) {
            this.context = context;
        }

        /** No server is asked, so the token is not kept. */
        public Builder accessToken(@NonNull String accessToken) {
            return this;
        }

        public Builder origin(@NonNull Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(@NonNull Point destination) {
            this.destination = destination;
            return this;
        }

        /** One of "driving", "cycling", "walking". */
        public Builder profile(@NonNull String profile) {
            this.profile = profile;
            return this;
        }

        public NavigationRoute build() {
            return new NavigationRoute(this);
        }
    }

    /** The request as a Retrofit call. */
    private static final class RouteCall implements Call<DirectionsResponse> {
        private final NavigationRoute route;
        private boolean executed;
        private volatile boolean canceled;

        RouteCall(NavigationRoute route) {
            this.route = route;
        }

        @Override
        public Response<DirectionsResponse> execute() throws IOException {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            if (canceled) {
                throw new IOException("Canceled");
            }
            // Without a network the server's name cannot be looked up.
            NetworkInfo network = ((ConnectivityManager) route.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                throw new UnknownHostException("No network");
            }
            return Response.success(route.computeResponse());
        }

        @Override
        public void enqueue(final Callback<DirectionsResponse> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Response<DirectionsResponse> response;
                try {
                    response = execute();
                } catch (IOException | RuntimeException e) {
                    callback.onFailure(this, e);
                    return;
                }
                callback.onResponse(this, response);
            });
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<DirectionsResponse> clone() {
            return new RouteCall(route);
        }

        /** There is no HTTP request: the route is worked out locally. */
        @Override
        public Request request() {
            throw new UnsupportedOperationException("The route is computed locally, with no HTTP request");
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}

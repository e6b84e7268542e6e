// Stand-in for the Mapbox navigation class NavigationRoute: the Directions server cannot be had, so the route is worked out here, straight from origin to destination at a speed per profile.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.DirectionsWaypoint;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NavigationRoute {
    /** Geometry is encoded as polyline6, as the Directions API does by default. */
    public static final int GEOMETRY_PRECISION = 6;

    private final String profile;
    private final Point origin;
    private final Point destination;

    private NavigationRoute(Builder builder) {
        profile = builder.profile;
        origin = builder.origin;
        destination = builder.destination;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    /** Answers on the main looper, as Retrofit does on Android. */
    public void getRoute(Callback<DirectionsResponse> callback) {
        new RouteCall(this).enqueue(callback);
    }

    /** Average speed in m/s for a profile, or a negative value for an unknown one. */
    static double speedFor(String profile) {
        switch (profile) {
            case DirectionsCriteria.PROFILE_DRIVING:
            case DirectionsCriteria.PROFILE_DRIVING_TRAFFIC:
                return 50 / 3.6;
            case DirectionsCriteria.PROFILE_CYCLING:
                return 15 / 3.6;
            case DirectionsCriteria.PROFILE_WALKING:
                return 5 / 3.6;
            default:
                return -1;
        }
    }

    /** One route of one leg; distance in metres by Turf, duration in seconds. */
    DirectionsResponse computeResponse() {
        double distance = TurfMeasurement.distance(origin, destination, TurfConstants.UNIT_METERS);
        double duration = distance / speedFor(profile);
        String geometry = PolylineUtils.encode(Arrays.asList(origin, destination), GEOMETRY_PRECISION);
        RouteLeg leg = RouteLeg.builder().distance(distance).duration(duration).summary("").build();
        DirectionsRoute route = DirectionsRoute.builder()
                .distance(distance)
                .duration(duration)
                .weight(duration)
                .geometry(geometry)
                .legs(Collections.singletonList(leg))
                .build();
        return DirectionsResponse.builder()
                .code("Ok")
                .routes(new ArrayList<>(Collections.singletonList(route)))
                .waypoints(Arrays.asList(waypoint(origin), waypoint(destination)))
                .build();
    }

    private static DirectionsWaypoint waypoint(Point point) {
        return DirectionsWaypoint.builder()
                .name("")
                .rawLocation(new double[] {point.longitude(), point.latitude()})
                .build();
    }

    public static final class Builder {
        private String accessToken;
        private String profile = DirectionsCriteria.PROFILE_DRIVING;
        private Point origin;
        private Point destination;

        public Builder accessToken(@NonNull String accessToken) {
            this.accessToken = accessToken;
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

        /** One of "driving", "driving-traffic", "cycling", "walking". */
        public Builder profile(@NonNull String profile) {
            this.profile = profile;
            return this;
        }

        public NavigationRoute build() {
            if (origin == null || destination == null) {
                throw new IllegalStateException("A route needs an origin and a destination");
            }
            return new NavigationRoute(this);
        }
    }

    /** The request as a Retrofit call; an unknown profile gets the HTTP 422 the server gives. */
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
            if (speedFor(route.profile) < 0) {
                return Response.error(422, ResponseBody.create(MediaType.parse("application/json"),
                        "{\"code\":\"InvalidInput\",\"message\":\"Unknown profile " + route.profile + "\"}"));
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

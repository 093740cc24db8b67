package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 2130903085;
        public static final int cameraBearing = 2130903156;
        public static final int cameraMaxZoomPreference = 2130903157;
        public static final int cameraMinZoomPreference = 2130903158;
        public static final int cameraTargetLat = 2130903159;
        public static final int cameraTargetLng = 2130903160;
        public static final int cameraTilt = 2130903161;
        public static final int cameraZoom = 2130903162;
        public static final int latLngBoundsNorthEastLatitude = 2130903458;
        public static final int latLngBoundsNorthEastLongitude = 2130903459;
        public static final int latLngBoundsSouthWestLatitude = 2130903460;
        public static final int latLngBoundsSouthWestLongitude = 2130903461;
        public static final int liteMode = 2130903544;
        public static final int mapType = 2130903547;
        public static final int uiCompass = 2130903839;
        public static final int uiMapToolbar = 2130903840;
        public static final int uiRotateGestures = 2130903841;
        public static final int uiScrollGestures = 2130903842;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130903843;
        public static final int uiTiltGestures = 2130903844;
        public static final int uiZoomControls = 2130903845;
        public static final int uiZoomGestures = 2130903846;
        public static final int useViewLifecycle = 2130903850;
        public static final int zOrderOnTop = 2130903868;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131230896;
        public static final int none = 2131230992;
        public static final int normal = 2131230993;
        public static final int satellite = 2131231040;
        public static final int terrain = 2131231100;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130903085, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903458, 2130903459, 2130903460, 2130903461, 2130903544, 2130903547, 2130903839, 2130903840, 2130903841, 2130903842, 2130903843, 2130903844, 2130903845, 2130903846, 2130903850, 2130903868};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        private styleable() {
        }
    }

    private R() {
    }
}

package com.obtebex.cuae.cplantfcu;

public final class Manifest {
    /**
     * Values are full permission names, and Android matches permissions by exact string, so each
     * must equal its manifest declaration.
     */
    public static final class permission {
        /**
         * Permission required for receiving C2D messages.
         */
        public static final String C2D_MESSAGE = "com.obtebex.cuae.permission.C2D_MESSAGE";
        /**
         * Permission required for receiving maps.
         */
        public static final String MAPS_RECEIVE = "com.obtebex.cuae.permission.MAPS_RECEIVE";
    }
}

package es.renlarel.ads.sdk.utils;

import es.renlarel.ads.listener.GroupAdListener;

import java.util.Random;

public class Utils {
    /**
     * nextInt(100) yields 0..99 and only a draw below porcentaje counts as true. So 0 never
     * passes, 50 gives 50%, and negative input always gives false.
     */
    public static boolean getBooleanProbability(int porcentaje) {
        if (porcentaje >= 100) return true;

        int probabilidad = new Random().nextInt(100);

        if (probabilidad >= porcentaje) return false;
        else return true;
    }



    /**
     * Devuelve el primer bloque cuyas claves contienen la clave dada (sin distinguir
     * mayúsculas), o el primer bloque si ninguno coincide.
     *
     * @param bloqueAnuncios bloques de anuncios
     * @param keys           clave buscada
     */
    public static GroupAdListener getBlockByKey(GroupAdListener[] bloqueAnuncios, String keys) {
        for (GroupAdListener bloque : bloqueAnuncios) {
            if (bloque.getKeys().toLowerCase().contains(keys.toLowerCase()))
                return bloque;
        }

        // An empty array throws ArrayIndexOutOfBoundsException here. A null keys value or null
        // block keys throw NullPointerException above.
        return bloqueAnuncios[0];

    }
}

package com.obtebex.cuae.interfaces;

/**
 * Maps one object into another, e.g. a JSON object into an entity.
 *
 * @param <F> the type mapped from
 * @param <T> the type mapped to
 */
public interface Mapper<F, T> {

    T map(F from) throws Exception;
}

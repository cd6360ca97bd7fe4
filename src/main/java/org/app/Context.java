package org.app;

/** The platform context a {@link org.talbetia.StoreHolder} hands out; the desktop program needs no members of it. */
public interface Context {
}

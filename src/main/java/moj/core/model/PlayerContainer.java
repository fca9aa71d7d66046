package moj.core.model;

/** The player screen's container of loaded videos, carried by the preview state. */
public final class PlayerContainer {
}

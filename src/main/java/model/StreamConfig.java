package model;

/** The settings StreamFactory builds a stream with; it has no members, as nothing reads any. */
public final class StreamConfig {
}

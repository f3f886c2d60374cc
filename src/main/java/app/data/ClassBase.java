package app.data;

/** The record Repository stores for a banner type; it has no members, as nothing reads any. */
public final class ClassBase {
}

package it1;

/** A debug tool's hooks into the app. */
public interface a_2 {
}

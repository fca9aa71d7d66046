/*
 * Has the same constants in the same order as MessageMethod, so ordinals line up between the two.
 */
package app.lens2;

/** What a lens message's dynamic method is asked to do (as kl0_2). */
public enum MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
    GET_DEFAULT_INSTANCE, GET_PARSER
}

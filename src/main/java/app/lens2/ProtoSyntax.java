package app.lens2;

/**
 * The syntax of protobuf files.
 */
public enum ProtoSyntax {
  /** Syntax for protobuf version "proto2". */
  PROTO2,

  /** Syntax for protobuf version "proto3". */
  PROTO3,
}

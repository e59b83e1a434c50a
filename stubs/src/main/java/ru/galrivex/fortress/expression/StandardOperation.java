/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.expression;

/** The operations that expressions are built of, each with its printed name. */
public enum StandardOperation {
  EQ("="),
  NOTEQ("distinct"),
  AND("and"),
  OR("or"),
  NOT("not"),
  ITE("ite"),
  BVEXTRACT("extract"),
  BVCONCAT("concat"),
  ADD("+"),
  SUB("-"),
  MUL("*"),
  DIV("div"),
  MOD("mod"),
  POWER("**"),
  PLUS("+"),
  MINUS("-"),
  LESS("<"),
  LESSEQ("<="),
  GREATER(">"),
  GREATEREQ(">="),
  BVAND("bvand"),
  BVOR("bvor"),
  BVXOR("bvxor"),
  BVNOT("bvnot"),
  BVLSHL("bvshl"),
  BVLSHR("bvlshr"),
  BVROL("bvrol"),
  BVROR("bvror");

  private final String text;

  StandardOperation(final String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}

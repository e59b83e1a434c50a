/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.expression;

import java.util.Arrays;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.util.InvariantChecks;

/** Builders of common expressions. */
public final class Nodes {
  private Nodes() {}

  public static final NodeValue TRUE = NodeValue.newBoolean(true);
  public static final NodeValue FALSE = NodeValue.newBoolean(false);

  /** All operands are equal. */
  public static NodeOperation eq(final Node... operands) {
    return logic(StandardOperation.EQ, 2, operands);
  }

  /** The operands are pairwise distinct. */
  public static NodeOperation noteq(final Node... operands) {
    return logic(StandardOperation.NOTEQ, 2, operands);
  }

  public static NodeOperation and(final Node... operands) {
    return logic(StandardOperation.AND, 1, operands);
  }

  public static NodeOperation or(final Node... operands) {
    return logic(StandardOperation.OR, 1, operands);
  }

  public static NodeOperation not(final Node operand) {
    return logic(StandardOperation.NOT, 1, operand);
  }

  private static NodeOperation logic(
      final StandardOperation operation, final int minCount, final Node... operands) {
    InvariantChecks.checkNotNull(operands);
    InvariantChecks.checkTrue(operands.length >= minCount, "too few operands");
    return new NodeOperation(operation, DataType.BOOLEAN, operands);
  }

  /** Bits {@code high..low} (both included) of a bit vector. */
  public static NodeOperation bvextract(final int high, final int low, final Node operand) {
    InvariantChecks.checkNotNull(operand);
    InvariantChecks.checkGreaterOrEqZero(low);
    InvariantChecks.checkGreaterOrEq(high, low);
    return new NodeOperation(StandardOperation.BVEXTRACT, DataType.bitVector(high - low + 1),
        NodeValue.newInteger(high), NodeValue.newInteger(low), operand);
  }

  /** The concatenation of bit vectors, the first operand taking the upper bits. */
  public static NodeOperation bvconcat(final Node... operands) {
    InvariantChecks.checkNotEmpty(operands);
    int size = 0;
    for (final Node operand : operands) {
      InvariantChecks.checkNotNull(operand);
      size += operand.getDataType().getSize();
    }
    return new NodeOperation(
        StandardOperation.BVCONCAT, DataType.bitVector(size), Arrays.asList(operands));
  }
}

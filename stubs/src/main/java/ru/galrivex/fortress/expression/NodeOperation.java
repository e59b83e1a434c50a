/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.expression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.util.InvariantChecks;

/** An operation applied to operands; its result type is given when it is built. */
public final class NodeOperation extends Node {
  private final Enum<?> operationId;
  private final DataType dataType;
  private final List<Node> operands;

  public NodeOperation(
      final Enum<?> operationId, final DataType dataType, final List<? extends Node> operands) {
    InvariantChecks.checkNotNull(operationId);
    InvariantChecks.checkNotNull(dataType);
    InvariantChecks.checkNotNull(operands);
    for (final Node operand : operands) {
      InvariantChecks.checkNotNull(operand);
    }
    this.operationId = operationId;
    this.dataType = dataType;
    this.operands = Collections.unmodifiableList(new ArrayList<Node>(operands));
  }

  public NodeOperation(
      final Enum<?> operationId, final DataType dataType, final Node... operands) {
    this(operationId, dataType, Arrays.asList(operands));
  }

  @Override
  public Kind getKind() {
    return Kind.OPERATION;
  }

  @Override
  public DataType getDataType() {
    return dataType;
  }

  public int getOperandCount() {
    return operands.size();
  }

  public Node getOperand(final int index) {
    InvariantChecks.checkBounds(index, operands.size());
    return operands.get(index);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NodeOperation)) {
      return false;
    }
    final NodeOperation other = (NodeOperation) obj;
    return operationId == other.operationId
        && dataType.equals(other.dataType)
        && operands.equals(other.operands);
  }

  @Override
  public int hashCode() {
    return 31 * operationId.hashCode() + operands.hashCode();
  }

  /** Prints as {@code (name operand ...)}. */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("(");
    sb.append(operationId instanceof StandardOperation
        ? ((StandardOperation) operationId).getText() : operationId.name());
    for (final Node operand : operands) {
      sb.append(' ').append(operand);
    }
    return sb.append(')').toString();
  }
}

/*
 * Wraps an instruction call together with the address where it is placed and a count of how often
 * it runs. Text and image come from the wrapped call. execute counts the run before delegating, so
 * a run whose call throws is still counted.
 */
package ru.galrivex.microtesk.test.template;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.InstructionCall;
import ru.galrivex.microtesk.model.ProcessingElement;

/**
 * An instruction call placed at an address of the program, counting how often it runs.
 */
public final class ConcreteCall {
  private final InstructionCall executable;
  private BigInteger address = BigInteger.ZERO;
  private int executionCount = 0;

  public ConcreteCall(final InstructionCall executable) {
    InvariantChecks.checkNotNull(executable);
    this.executable = executable;
  }

  public String getText() {
    return executable.getText();
  }

  public String getImage() {
    return executable.getImage();
  }

  public BigInteger getAddress() {
    return address;
  }

  /**
   * The address stays zero until it is set, and null is rejected.
   */
  public void setAddress(final BigInteger address) {
    InvariantChecks.checkNotNull(address);
    this.address = address;
  }

  public int getExecutionCount() {
    return executionCount;
  }

  public void execute(final ProcessingElement pe) {
    ++executionCount;
    executable.execute(pe);
  }

  @Override
  public String toString() {
    // Prints the address as 16 zero-padded hex digits, then the text, so address 4096 prints as
    // 0x0000000000001000.
    return String.format("0x%016x %s", address, getText());
  }
}

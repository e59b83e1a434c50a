package ru.galrivex.microtesk.model;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.model.data.Data;

/**
 * What a model's actions call while they run: faults, assertions, trace output and the
 * floating-point state.
 */
public final class Execution {
  private Execution() {}

  /**
   * A fault raised by a model: the exception of the ISA, an undefined instruction or a failed
   * assertion. It stops the instruction that raised it.
   */
  public static final class ExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ExecutionException(final String message) {
      super(message);
    }
  }

  /**
   * A small floating-point state register: the rounding mode or the accrued exception flags.
   */
  public static final class FloatState {
    private long value;

    public long load() {
      return value;
    }

    public void store(final long newValue) {
      value = newValue;
    }

    public void store(final Data data) {
      value = data.bigIntegerValue(false).longValue();
    }
  }

  public static final FloatState float_rounding_mode = new FloatState();
  public static final FloatState float_exception_flags = new FloatState();

  public static void exception(final String name) {
    throw new ExecutionException(name);
  }

  public static void undefined() {
    throw new ExecutionException("Undefined instruction");
  }

  public static void unpredicted() {
    Logger.warning("Unpredictable behaviour");
  }

  public static void assertion(final boolean condition) {
    assertion(condition, "Assertion failed");
  }

  public static void assertion(final boolean condition, final String message) {
    if (!condition) {
      throw new ExecutionException(message);
    }
  }

  public static void mark(final String name) {
    Logger.debug("mark: %s", name);
  }

  public static void trace(final String format, final Object... args) {
    Logger.debug(format, args);
  }
}

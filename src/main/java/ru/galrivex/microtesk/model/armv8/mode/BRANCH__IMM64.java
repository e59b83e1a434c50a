/*
 * Defines a mode of type CARD(64) that wraps a single immediate argument, imm64. The nested Info
 * declares that argument and, through create, builds an instance from an argument map keyed by the
 * same name. An instance renders the immediate as hex for syntax and through the value's toString
 * for image. access hands out the immediate's location, passed through annotate. init, action and
 * decode only cast their inputs and store nothing.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

/**
 * Describes the {@code BRANCH__IMM64} OP(mode).
 * 
 */
public final class BRANCH__IMM64 extends IsaPrimitive {
  public final static String NAME = "BRANCH__IMM64";

  /**
   * Metadata for this mode: kind MODE, this mode's name and class, a CARD(64) result type, and one
   * declared argument.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            BRANCH__IMM64.class,
            Type.CARD(64));

      // create looks up the argument under this same name, so the two strings must stay in step.
      addArgument("imm64", Type.CARD(64));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The cast expects the map entry for imm64 to be an Immediate; any other primitive there
      // throws ClassCastException.
      final Immediate imm64 = (Immediate) getArgument("imm64", args);
      return new BRANCH__IMM64(imm64);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm64;

  public BRANCH__IMM64(final Immediate imm64) {
    this.imm64 = imm64;

    // Registers the immediate under the name Info declares, so both sides of the mode agree on the
    // argument key.
    addArgument("imm64", imm64);
  }

  public String syntax(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Uppercase hex with a 0x prefix: a loaded value of 4096 prints as 0x1000.
    return String.format("0x%X",
                         imm64.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Unlike syntax, the image text is whatever the loaded value's toString produces.
    return String.format("%s",
                         imm64.access().load().toString());
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

  }

  public void action(final ProcessingElement pe_, final TemporaryVariables tv) {
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;

  }

  public void decode(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
  }

  @Override
  public Location access(final ProcessingElement pe_, final TemporaryVariables tv) {
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;

    // Returns the immediate's own location, wrapped by annotate with the temporary variables, so
    // reads through this mode reach the immediate.
    return annotate(imm64.access(), vars);
  }
}

/*
 * Models a debug breakpoint operation that carries a 20-bit code. Info describes the single code
 * argument and builds the bare operation from an argument map. Info_instruction is registered as a
 * shortcut under "#root" and builds the same operation already wrapped in an instruction. syntax,
 * image and action each call init first. action reads the debug-mode bit of the processing element
 * to choose which exception to signal.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class sdbbp extends IsaPrimitive {
  /**
   * Argument metadata for the bare operation. create looks up code_sdbbp by that exact name and
   * casts it to Immediate, so a map entry of any other type fails the cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sdbbp", sdbbp.class, null);
      addArgument("code_sdbbp", Type.CARD(20));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate code_sdbbp = (Immediate) getArgument("code_sdbbp", args);
      return new sdbbp(code_sdbbp);
    }
  }

  /**
   * Declares the same single argument as Info, but create returns an instruction around a new
   * sdbbp, so the caller gets a top-level instruction in one step.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sdbbp", instruction.class, null);
      addArgument("code_sdbbp", Type.CARD(20));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate code_sdbbp = (Immediate) getArgument("code_sdbbp", args);
      return new instruction(new sdbbp(code_sdbbp));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate code_sdbbp;

  public sdbbp(final Immediate code_sdbbp) {
    // Checked only when assertions are enabled; with assertions off, an immediate of another type
    // is stored as given.
    assert Type.CARD(20).equals((code_sdbbp.getType()));
    this.code_sdbbp = code_sdbbp;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Prints the code as a plain decimal integer, for example "sdbbp 5".
    return String.format("sdbbp %d", code_sdbbp.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The code's string is right-aligned in a 20-character field between two 6-character
    // constants, which gives a 32-character image when that string is 20 characters long.
    return String.format(
        "000000%20s001110",
        code_sdbbp.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The 1-bit constant 1 must match the debug-mode bit exactly for the debug-mode exception to
    // be signalled; the second exception call below is not inside this branch.
    if (pe.C0_DEBUG_DM.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      Execution.exception("SignalDebugModeBreakpointException");
    }
    Execution.exception("SignalDebugBreakpointException");
  }
}

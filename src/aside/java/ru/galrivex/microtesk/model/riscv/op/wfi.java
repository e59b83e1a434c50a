/*
 * Models an operation with no operands whose assembly text is the mnemonic wfi and whose image is
 * a fixed 32-character bit string. A static descriptor creates it bare or, through the "#root"
 * shortcut, wrapped in an instruction. Its action, init and decode leave the processing element
 * and the temporary variables unchanged.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class wfi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "wfi",
          wfi.class,
          (String[])null);
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // No arguments are declared, so the args map is never read and any map, empty or not, yields
      // a fresh instance.
      return (IsaPrimitive)new wfi();
    }
  }


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
          IsaPrimitiveKind.OP,
          "wfi",
          instruction.class,
          (String[])null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return (IsaPrimitive)new instruction(
        new wfi());
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = (IsaPrimitiveInfoAnd)new Info();
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("wfi"
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The format string has no conversions, so String.format returns it as written and the image
    // never depends on tempVars.
    return String.format("00010000010100000000000001110011"
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

}

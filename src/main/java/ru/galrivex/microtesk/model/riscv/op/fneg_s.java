/*
 * Models a two-operand single-precision instruction whose encoding and behaviour both come from
 * fsgnjn_s, built with rs as its second and third operands. Info builds a bare fneg_s from the
 * named arguments rd and rs. Info_instruction, registered as the "#root" shortcut, builds the same
 * operation wrapped in an instruction. syntax prints its own mnemonic, while image and action each
 * build a fresh fsgnjn_s on every call.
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
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fneg_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fneg_s", fneg_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    /**
     * Each cast throws ClassCastException if the map holds a primitive other than F under rd or
     * rs.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs = (F) getArgument("rs", args);
      return new fneg_s(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fneg_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs = (F) getArgument("rs", args);
      return new instruction(new fneg_s(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs;

  public fneg_s(F rd, F rs) {
    this.rd = rd;
    this.rs = rs;
    // Registers rd and rs with the base class under the names that both descriptors declare.
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("fneg.s %s, %s", rd.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // %32s returns a 32-character image unchanged and left-pads a shorter one with spaces, so the
    // result is never narrower than 32.
    return String.format("%32s",
                         new fsgnjn_s(rd, rs, rs).image(vars__));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars) {
    final PE pe__ = (PE) pe;
    final TempVars vars__ = (TempVars) tempVars;

    // rd receives whatever fsgnjn_s produces when both of its sources are rs, computed on the same
    // processing element and temporaries.
    new fsgnjn_s(rd, rs, rs).execute(pe__, vars__);
  }
}

/*
 * Models wsbh on 64-bit general registers: rd receives the low word of rt with its bytes reordered
 * and then sign-extended to a doubleword. The action first checks that rt holds a properly
 * sign-extended word. It then assembles the reordered word in the shared scratch temp0 before
 * writing rd. Info and Info_instruction build the primitive from rd and rt; the second wraps it in
 * an instruction and is registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class wsbh extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "wsbh", wsbh.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rd = (R) getArgument("rd", args);
      R rt = (R) getArgument("rt", args);
      return new wsbh(rd, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "wsbh", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rd = (R) getArgument("rd", args);
      R rt = (R) getArgument("rt", args);
      return new instruction(new wsbh(rd, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;

  public wsbh(R rd, R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("wsbh %s, %s", rd.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // rt's field comes before rd's, between two 11-bit fixed parts, for 32 characters in all.
    return String.format("01111100000" + "%5s" + "%5s" + "00010100000", rt.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // Bits 63..32 must equal bit 31 sign-extended to a word, so they must be all zeros or all ones
    // matching bit 31. For example, 0x0000000080000000 fails the check, and
    // Execution.unpredicted() is called before the swap.
    if (!Data.signExtend(TypeDefs.WORD, rt.access(pe, vars).bitField(31, 31).load()).equals(rt.access(pe, vars).bitField(63, 32).load())) Execution.unpredicted();
    // The parts are bits 23..16, 31..24, 7..0 and 15..8. Taking the first part as the most
    // significant, a low word 0xAABBCCDD becomes 0xBBAADDCC. Building the word in temp0 first
    // means every read of rt is done before rd is written, which matters when rd and rt are the
    // same register.
    vars.temp0.access().store(Location.concat(rt.access(pe, vars).bitField(23, 16), rt.access(pe, vars).bitField(31, 24), rt.access(pe, vars).bitField(7, 0), rt.access(pe, vars).bitField(15, 8)).load());
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.DWORD, vars.temp0.access().load()));
  }
}

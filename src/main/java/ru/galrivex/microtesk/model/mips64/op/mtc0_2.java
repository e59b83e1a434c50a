/*
 * Models the move of a general register into a coprocessor-0 register chosen by a 5-bit number rd
 * and a 3-bit select sel. The nested Info descriptors build instances from a map of named
 * arguments, either bare or wrapped in an instruction object. syntax and image render assembler
 * text and a binary encoding string, and action performs the move on a processing element. The
 * action fills the shared temporaries temp64 and then tempCPR, and only after that runs CPRSET
 * with the combined index 8*rd+sel.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.mips64.mode.CPRSET;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mtc0_2 extends IsaPrimitive {
  /**
   * Descriptor for building instances from argument maps; its constructor also registers the
   * shortcut that wraps the result in an instruction.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate rd;
  public final Immediate sel;

  public mtc0_2(final R rt, final Immediate rd, final Immediate sel) {
    // These checks run only with assertions enabled; they require rd to be a 5-bit and sel a 3-bit
    // unsigned immediate, matching the argument types declared in both descriptors.
    assert R.INFO.isSupported(rt);
    assert Type.CARD(5).equals(rd.getType());
    assert Type.CARD(3).equals(sel.getType());

    this.rt = rt;
    this.rd = rd;
    this.sel = sel;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // rd is printed with a dollar prefix and sel as plain decimal, so rd=12 and sel=0 give "mtc0
    // <rt>, $12, 0".
    return String.format("mtc0 %s, $%d, %d", rt.syntax(vars), rd.access().load().bigIntegerValue(),
        sel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The fixed 11-character prefix, rt, rd, eight zero bits and sel take 11+5+5+8+3 = 32
    // positions when each operand image fills its field.
    return String.format("01000000100%5s%5s00000000%3s", rt.image(vars), rd.access().load()
        .toString(), sel.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // temp64 <- rt
    vars.temp64.access().store(rt.access(pe, vars).load());
    // if 8*rd+sel <> 16 and 8*rd+sel <> 24 then tempCPR <- temp64
    if (!((Data.valueOf(TypeDefs.DWORD, 8)).multiply(Data.zeroExtend(TypeDefs.DWORD, rd.access()
        .load()))).add(Data.zeroExtend(TypeDefs.DWORD, sel.access().load())).equals(
        Data.valueOf(TypeDefs.DWORD, 16))
        && !((Data.valueOf(TypeDefs.DWORD, 8)).multiply(Data.zeroExtend(TypeDefs.DWORD, rd.access()
            .load()))).add(Data.zeroExtend(TypeDefs.DWORD, sel.access().load())).equals(
            Data.valueOf(TypeDefs.DWORD, 24))) {
      // Any index other than 16 or 24 copies all 64 bits; for example rd=12, sel=0 gives 8*12+0 =
      // 96, which takes this branch.
      vars.tempCPR.access().store(vars.temp64.access().load());
    }
    // Otherwise (8*rd+sel = 16 or 24):
    // tempCPR[29..0] <- temp64[29..0].
    // tempCPR[63] <- temp64[31].
    // tempCPR[62] <- temp64[30].
    // tempCPR[61..30] <- 0.
    else {
      // Indices 16 (rd=2, sel=0) and 24 (rd=3, sel=0) reach this branch; a low word of 0xC0000001
      // in temp64 leaves tempCPR as 0xC000000000000001.
      vars.tempCPR.access().bitField(29, 0).store(vars.temp64.access().bitField(29, 0).load());
      vars.tempCPR.access().bitField(63, 63).store(vars.temp64.access().bitField(31, 31).load());
      vars.tempCPR.access().bitField(62, 62).store(vars.temp64.access().bitField(30, 30).load());
      // A 32-bit zero exactly fills the field from bit 61 down to bit 30, so tempCPR is fully
      // written before CPRSET runs.
      vars.tempCPR.access().bitField(61, 30).store(Data.valueOf(Type.CARD(32), 0));
    }
    // CPRSET(8*rd+sel)
    new CPRSET(new Immediate(Data.valueOf(TypeDefs.DWORD, 8).multiply(
        Data.zeroExtend(TypeDefs.DWORD, rd.access().load())).add(
        Data.zeroExtend(TypeDefs.DWORD, sel.access().load())))).execute(pe, vars);
  }

  /**
   * Shortcut descriptor that builds the same operation wrapped in an instruction object; it
   * declares the same argument names and types as Info.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mtc0_2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The casts throw ClassCastException if the map holds a primitive of another kind under
      // these names.
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new instruction(new mtc0_2(rt, rd, sel));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mtc0_2", mtc0_2.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
      // The shortcut is registered under "#root", so one argument map can build either the bare
      // operation or the wrapped instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new mtc0_2(rt, rd, sel);
    }
  }
}

/*
 * Expands a store to a 32-bit delta into two real instructions. First an auipc writes rt from the
 * upper part of delta, then an sb stores rd at rt plus the low 12 bits of delta. init forwards to
 * delta.init and is rerun at the start of syntax, image and action, so delta is prepared before
 * its value is read. Its Info registers no #root shortcut, so it creates only bare sb_global
 * objects.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sb_global extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb_global", sb_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("rt", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rd = (X) getArgument("rd", args);
      IsaPrimitive delta = getArgument("delta", args);
      X rt = (X) getArgument("rt", args);
      return new sb_global(rd, delta, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final IsaPrimitive delta;
  public final X rt;

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // This is the only place delta is initialized; the other methods reach it by calling init
    // first.
    delta.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("sb %s, %s, %s", rd.text(vars__), delta.text(vars__), rt.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // delta[11] is added to the upper 20 bits because sb sign-extends its low 12 bits. For delta
    // 0x800, the upper part becomes 1 and the low part 0x800 becomes -2048, giving 0x1000 - 0x800
    // = 0x800. For delta 0x1234, the upper part stays 1 and the low part is 0x234. Here the value
    // is read from vars__.tmp_delta, while action reads it through delta.access.
    return String.format("%s%s", new auipc(rt, new Immediate(vars__.tmp_delta.access()
        .bitField(31, 12)
        .load()
        .add(Data.zeroExtend(Type.CARD(20), vars__.tmp_delta.access().bitField(11, 11).load()))))
        .image(vars__), new sb(rd, rt, new Immediate(vars__.tmp_delta.access().bitField(11, 0)))
        .image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // auipc must run before sb because sb uses rt as its base. sb's constructor takes (rs2, rs1,
    // imm), so rd becomes the stored value and rt the base. If rd and rt are the same register,
    // the value stored is the one auipc just wrote.
    new instruction(new auipc(rt, new Immediate(delta.access(pe__, vars__).bitField(31, 12).load()
        .add(Data.zeroExtend(Type.CARD(20), delta.access(pe__, vars__).bitField(11, 11).load()))))).execute(pe__,
        vars__);
    new instruction(new sb(rd, rt, new Immediate(delta.access(pe__, vars__).bitField(11, 0))))
        .execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public sb_global(X rd, IsaPrimitive delta, X rt) {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;
    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }
}

/*
 * Models XOR with an unsigned immediate. action reads rs, XORs it with the immediate zero-extended
 * to WORD width, and writes the result to ra without touching any condition fields. init stores
 * the primary opcode value in the shared OPCD temporary, and syntax, image and action each call it
 * first. Info creates the bare op, and through its "#root" shortcut Info_instruction creates the
 * same op wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class xori extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xori", xori.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      // uimm is a HWORD immediate rather than a register, so create casts it to Immediate.
      addArgument("uimm", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate uimm = (Immediate) getArgument("uimm", args);
      return new xori(ra, rs, uimm);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xori", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("uimm", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate uimm = (Immediate) getArgument("uimm", args);
      // Wraps the op so it can be used as a whole instruction.
      return new instruction(new xori(ra, rs, uimm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate uimm;

  public xori(R ra, R rs, Immediate uimm) {
    this.ra = ra;
    this.rs = rs;
    this.uimm = uimm;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("uimm", uimm);
  }

  public void init(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    
    vars__.OPCD.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(Type.CARD(6),26));
  }

  public String syntax(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // The immediate is printed in decimal from its BigInteger value, after the destination and
    // source registers.
    return String.format("xori %s, %s, %d", ra.text(vars__), rs.text(vars__), uimm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // Image order is OPCD, rs, ra, uimm, with rs ahead of ra even though the constructor takes ra
    // first. The minimum widths 6, 5, 5 and 16 add up to 32.
    return String.format(
      "%6s%5s%5s%16s",
      vars__.OPCD.access().load().toString(),
      rs.image(vars__),
      ra.image(vars__),
      uimm.access().load().toString());
  }

  public void action(ProcessingElement procElem_, TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = (PE) procElem_;
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // Zero extension fills the bits above the immediate with zeros, so those bits of rs reach ra
    // unchanged. For example, uimm 0x00FF XORed with 0x1234FFFF gives 0x1234FF00, flipping only
    // the low eight bits.
    ra.access(pe__, vars__).store(rs.access(pe__, vars__).load().xor( Data.zeroExtend(TypeDefs.WORD, uimm.access().load() ) ) );
  }

  public void decode(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
  }
}

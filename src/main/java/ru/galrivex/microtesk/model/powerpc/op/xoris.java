/*
 * Models XOR with an immediate shifted left by 16 bits. action zero-extends uimm to WORD, shifts
 * it left by 16, and XORs it with rs into ra, leaving the condition fields alone. init stores the
 * primary opcode value in OPCD, and syntax, image and action each call it first so that image can
 * read that value. Info and Info_instruction mirror xori, with the latter returning the op inside
 * an instruction.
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

public final class xoris extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xoris", xoris.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      // This is the same HWORD immediate argument as xori; only the opcode value and the shift in
      // action differ.
      addArgument("uimm", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate uimm = (Immediate) getArgument("uimm", args);
      return new xoris(ra, rs, uimm);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xoris", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("uimm", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate uimm = (Immediate) getArgument("uimm", args);
      // Returns the same op, wrapped so it can be used as a whole instruction.
      return new instruction(new xoris(ra, rs, uimm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate uimm;

  public xoris(R ra, R rs, Immediate uimm) {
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
    
    vars__.OPCD.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(Type.CARD(6),27));
  }

  public String syntax(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // Prints the unshifted uimm, so the text shows the operand as written rather than the value
    // actually XORed.
    return String.format("xoris %s, %s, %d", ra.text(vars__), rs.text(vars__), uimm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // Uses the same layout as xori: OPCD, rs, ra and uimm, padded to at least 6, 5, 5 and 16
    // characters.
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
    // Zero extension comes before the shift, so the 16 low bits of the operand are zero and those
    // bits of rs pass through to ra. For example, uimm 0x0001 becomes 0x00010000, and rs
    // 0x00010005 yields 0x00000005.
    ra.access(pe__, vars__).store(rs.access(pe__, vars__).load().xor( Data.zeroExtend(TypeDefs.WORD, uimm.access().load() ).shiftLeft(Data.valueOf(TypeDefs.WORD, 16) ) ) );
  }

  public void decode(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
  }
}

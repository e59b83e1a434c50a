/*
 * Models a compare of one register against a 16-bit signed immediate. The Info descriptors build
 * it either as a bare operation or wrapped in an instruction. init sets only the primary opcode,
 * which syntax and image then read for assembly text and a 32-character encoding. When L is 0,
 * action sign-extends SIMM, compares it with ra as signed INT values, and writes a one-hot code
 * plus XER_SO into one 4-bit field of CR.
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

/**
 * Model of the CMPI instruction (Compare Immediate).
 * 
 */
@SuppressWarnings("unused")
public final class cmpi extends IsaPrimitive {

  /**
   * Declares the arguments crfD, L, ra and SIMM, with SIMM typed SHORT. The shortcut registers
   * Info_instruction under "#root" so the same arguments can produce a full instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmpi", cmpi.class, null);
      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("SIMM", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Each argument is looked up by name and cast to its declared kind; a mismatched entry makes
     * the cast throw ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate crfD = (Immediate) getArgument("crfD", args);
      final Immediate L = (Immediate) getArgument("L", args);
      final R ra = (R) getArgument("ra", args);
      final Immediate SIMM = (Immediate) getArgument("SIMM", args);
      return new cmpi(crfD, L, ra, SIMM);
    }
  }

  /**
   * Uses the same argument list as Info, but create returns the new cmpi wrapped in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmpi", instruction.class, null);
      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("SIMM", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate crfD = (Immediate) getArgument("crfD", args);
      final Immediate L = (Immediate) getArgument("L", args);
      final R ra = (R) getArgument("ra", args);
      final Immediate SIMM = (Immediate) getArgument("SIMM", args);
      return new instruction(new cmpi(crfD, L, ra, SIMM));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final Immediate L;
  public final R ra;
  public final Immediate SIMM;

  /**
   * Stores the operands in public fields and registers them with the base class under the
   * descriptor names.
   */
  public cmpi(final Immediate crfD, final Immediate L, final R ra, final Immediate SIMM) {
    this.crfD = crfD;
    this.L = L;
    this.ra = ra;
    this.SIMM = SIMM;
    addArgument("crfD", crfD);
    addArgument("L", L);
    addArgument("ra", ra);
    addArgument("SIMM", SIMM);
  }

  /**
   * Sets opcode 11 in the shared temporaries. No extended opcode is written, because the immediate
   * takes the low 16 positions of the encoding; every other method calls this first.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 11));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("cmpi %d, %d, %s, %d", 
          crfD.access().load().bigIntegerValue(), 
          L.access().load().bigIntegerValue(), 
          ra.text(vars), 
          SIMM.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Minimum widths are 6+3+1+1+5+16 = 32; the literal "0" fills the position after L, and short
    // values are space-padded rather than truncated.
    return String.format("%6s%3s%1s%1s%5s%16s", 
          vars.OPCD.access().load().toString(), 
          crfD.access().load().toString(), 
          L.access().load().toString(), 
          "0", 
          ra.image(vars),
          SIMM.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Work happens only for L equal to 0; with L equal to 1, CR and temp are not touched.
    if (L.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // SIMM is sign-extended before the signed comparison. For example, SIMM = -1 with ra = 0
      // gives INT -1, so the greater-than test stores 2.
      if ((Data.cast(TypeDefs.INT, ra.access(pe, vars).load())).compareTo(Data.signExtend(
          TypeDefs.INT, SIMM.access().load())) < 0) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 1));
      }
      if ((Data.cast(TypeDefs.INT, ra.access(pe, vars).load())).compareTo(Data.signExtend(
          TypeDefs.INT, SIMM.access().load())) > 0) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 2));
      }
      // Codes 1, 2 and 4 mark less, greater and equal, one bit each, so a consistent comparison
      // leaves exactly one of them in temp.
      if ((Data.cast(TypeDefs.INT, ra.access(pe, vars).load())).equals(Data.signExtend(
          TypeDefs.INT, SIMM.access().load()))) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4));
      }
      // The 3-bit code goes to CR between indices crfD*4+2 and crfD*4, computed in 5-bit unsigned
      // arithmetic. For crfD = 2 the indices are 10 and 8, and code 2 is stored as 010.
      pe.CR
          .access()
          .bitField(
              (Data.zeroExtend(Type.CARD(5), crfD.access().load()))
                  .multiply(Data.valueOf(Type.CARD(5), 4)).add(Data.valueOf(Type.CARD(5), 2)),
              Data.zeroExtend(Type.CARD(5), crfD.access().load()).multiply(
                  Data.valueOf(Type.CARD(5), 4))).store(
          Data.coerce(Type.CARD(3), vars.temp.access().load()));
      // XER_SO is copied into the single bit crfD*4+3 (11 for crfD = 2); for crfD up to 7 the top
      // index is 31, which CARD(5) can hold.
      pe.CR
          .access()
          .bitField(
              (Data.zeroExtend(Type.CARD(5), crfD.access().load()))
                  .multiply(Data.valueOf(Type.CARD(5), 4)).add(Data.valueOf(Type.CARD(5), 3)),
              (Data.zeroExtend(Type.CARD(5), crfD.access().load())).multiply(
                  Data.valueOf(Type.CARD(5), 4)).add(Data.valueOf(Type.CARD(5), 3)))
          .store(pe.XER_SO.access().load());
    }
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}

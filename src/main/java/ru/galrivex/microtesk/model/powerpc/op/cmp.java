/*
 * Models a register-to-register compare. The Info descriptors build it either as a bare operation
 * or wrapped in an instruction. init writes the opcode fields into the shared temporaries, and
 * syntax and image read them to produce assembly text and a 32-character encoding. When L is 0,
 * action compares two registers as signed INT values and writes a one-hot code plus the XER_SO bit
 * into one 4-bit field of CR.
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
 * Model of the CMP instruction (Compare).
 * 
 */
@SuppressWarnings("unused")
public final class cmp extends IsaPrimitive {

  /**
   * Declares the four arguments in the order crfD, L, ra, rb. The shortcut registers
   * Info_instruction under "#root", so the same argument set can also build a complete instruction
   * directly.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp", cmp.class, null);
      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Fetches each argument by name and casts it to the kind declared above; an entry of another
     * kind makes the cast throw ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate crfD = (Immediate) getArgument("crfD", args);
      final Immediate L = (Immediate) getArgument("L", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new cmp(crfD, L, ra, rb);
    }
  }

  /**
   * Uses the same arguments as Info, but create wraps the new cmp in an instruction, giving a
   * top-level instruction rather than a bare operation.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp", instruction.class, null);
      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate crfD = (Immediate) getArgument("crfD", args);
      final Immediate L = (Immediate) getArgument("L", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new cmp(crfD, L, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final Immediate L;
  public final R ra;
  public final R rb;

  /**
   * Keeps the operands in public fields for direct use and also registers them with the base class
   * under the names the descriptors use.
   */
  public cmp(final Immediate crfD, final Immediate L, final R ra, final R rb) {
    this.crfD = crfD;
    this.L = L;
    this.ra = ra;
    this.rb = rb;
    addArgument("crfD", crfD);
    addArgument("L", L);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Sets primary opcode 31 and extended opcode 0 in the shared temporaries; syntax, image and
   * action call this first so the values are in place before they are read.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 0));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("cmp %d, %d, %s, %s", 
          crfD.access().load().bigIntegerValue(), 
          L.access().load().bigIntegerValue(), 
          ra.text(vars), 
          rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Field minimum widths are 6+3+1+1+5+5+10+1 = 32; the two literal "0" strings fill the
    // position after L and the final position. String.format pads short values with spaces but
    // never truncates long ones.
    return String.format("%6s%3s%1s%1s%5s%5s%10s%1s", 
          vars.OPCD.access().load().toString(), 
          crfD.access().load().toString(), 
          L.access().load().toString(), 
          "0", 
          ra.image(vars), 
          rb.image(vars), vars.XO_10.access().load().toString(), "0");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Only L equal to 0 is handled; with L equal to 1 nothing after init runs, and CR and temp are
    // left unchanged.
    if (L.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // Both registers are cast to INT, so ordering is signed: ra = -1, rb = 1 stores 1 (less
      // than), even though -1 has the larger bit pattern. Each test reloads the registers.
      if ((Data.cast(TypeDefs.INT, ra.access(pe, vars).load()))
          .compareTo(Data.cast(TypeDefs.INT, rb.access(pe, vars).load())) < 0) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 1));
      }
      if ((Data.cast(TypeDefs.INT, ra.access(pe, vars).load()))
          .compareTo(Data.cast(TypeDefs.INT, rb.access(pe, vars).load())) > 0) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 2));
      }
      // The codes 1, 2 and 4 give one bit each for less, greater and equal, so for a consistent
      // comparison the three tests leave exactly one of them in temp.
      if ((Data.cast(TypeDefs.INT, ra.access(pe, vars).load()))
          .equals(Data.cast(TypeDefs.INT, rb.access(pe, vars).load()))) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4));
      }
      // The index arithmetic is 5-bit unsigned, with endpoints crfD*4+2 and crfD*4. For crfD = 3
      // that is 14 and 12, and code 4 is stored as 100 after coercion to CARD(3).
      pe.CR
          .access()
          .bitField(
              (Data.zeroExtend(Type.CARD(5), crfD.access().load()))
                  .multiply(Data.valueOf(Type.CARD(5), 4)).add(Data.valueOf(Type.CARD(5), 2)),
              Data.zeroExtend(Type.CARD(5), crfD.access().load()).multiply(
                  Data.valueOf(Type.CARD(5), 4))).store(
          Data.coerce(Type.CARD(3), vars.temp.access().load()));
      // The single bit at crfD*4+3 (15 for crfD = 3) receives XER_SO; for crfD up to 7 the largest
      // index, 31, still fits in CARD(5).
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

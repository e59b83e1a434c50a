/*
 * Models a register-to-register compare that differs from cmp only in its extended opcode and in
 * comparing the loaded values directly, without an INT cast. The Info descriptors build it as a
 * bare operation or wrapped in an instruction. init places the opcodes in the shared temporaries
 * for syntax and image. When L is 0, action writes a one-hot result plus XER_SO into a 4-bit field
 * of CR.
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
 * Model of the CMPL instruction (Compare Logical).
 * 
 */
@SuppressWarnings("unused")
public final class cmpl extends IsaPrimitive {

  /**
   * Declares crfD, L, ra and rb in that order, and registers Info_instruction under "#root" so the
   * same arguments can build a complete instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmpl", cmpl.class, null);
      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Looks up each argument by name and casts it; an entry of the wrong kind makes the cast throw
     * ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate crfD = (Immediate) getArgument("crfD", args);
      final Immediate L = (Immediate) getArgument("L", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new cmpl(crfD, L, ra, rb);
    }
  }

  /**
   * Takes the same arguments as Info but returns the new cmpl wrapped in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmpl", instruction.class, null);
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
      return new instruction(new cmpl(crfD, L, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final Immediate L;
  public final R ra;
  public final R rb;

  /**
   * Keeps the operands as public fields and registers them with the base class under the
   * descriptor names.
   */
  public cmpl(final Immediate crfD, final Immediate L, final R ra, final R rb) {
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
   * Primary opcode 31 is shared with cmp, and extended opcode 32 is what distinguishes the two in
   * the encoding. This must run before the opcode temporaries are read.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 32));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("cmpl %d, %d, %s, %s", 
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
    // Minimum widths are 6+3+1+1+5+5+10+1 = 32, with literal "0" strings after L and at the end.
    // Values are space-padded, never truncated.
    return String.format("%6s%3s%1s%1s%5s%5s%10s%1s", 
          vars.OPCD.access().load().toString(), 
          crfD.access().load().toString(), 
          L.access().load().toString(), 
          "0", 
          ra.image(vars), 
          rb.image(vars), 
          vars.XO_10.access().load().toString(), "0");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Only L equal to 0 is handled; otherwise action leaves CR and temp as they were.
    if (L.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // The register values are compared as loaded, with no INT cast, so ordering follows the
      // registers' own data type rather than the signed view used by cmp. Each test reloads both
      // registers.
      if ((ra.access(pe, vars).load()).compareTo(rb.access(pe, vars).load()) < 0) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 1));
      }
      if ((ra.access(pe, vars).load()).compareTo(rb.access(pe, vars).load()) > 0) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 2));
      }
      // Codes 1, 2 and 4 stand for less, greater and equal, so a consistent comparison leaves
      // exactly one of them in temp.
      if ((ra.access(pe, vars).load()).equals(rb.access(pe, vars).load())) {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4));
      }
      // Writes the 3-bit code to CR between crfD*4+2 and crfD*4 using 5-bit unsigned arithmetic.
      // For crfD = 7 the indices are 30 and 28, and code 1 is stored as 001.
      pe.CR
          .access()
          .bitField(
              (Data.zeroExtend(Type.CARD(5), crfD.access().load()))
                  .multiply(Data.valueOf(Type.CARD(5), 4)).add(Data.valueOf(Type.CARD(5), 2)),
              Data.zeroExtend(Type.CARD(5), crfD.access().load()).multiply(
                  Data.valueOf(Type.CARD(5), 4))).store(
          Data.coerce(Type.CARD(3), vars.temp.access().load()));
      // The bit at crfD*4+3 receives XER_SO; for crfD = 7 this is 31, the largest index CARD(5)
      // can hold.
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

/*
 * Models a 32-bit rotate-right of register rt by a 5-bit immediate sa, whose result is
 * sign-extended into the 64-bit register rd. action first checks that rt's upper 32 bits repeat
 * bit 31, then rotates the low word through vars.temp and stores it. Info builds the bare op, and
 * Info_instruction, registered as the "#root" shortcut, wraps it in an instruction. syntax, image
 * and action call init first, which here only casts.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * ROTR rd, rt, sa: rotates rt<31..0> right by sa bits and stores the sign-extended
 * result in rd. The result is unpredictable if rt does not hold a sign-extended word.
 **/
public final class rotr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "rotr", rotr.class, null);
      this.addArgument("rd", R.INFO);
      this.addArgument("rt", R.INFO);
      // CARD(5) limits the rotate amount to 0..31, which covers every distinct rotation of a
      // 32-bit word.
      this.addArgument("sa", Type.CARD(5));
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final R rd = (R) getArgument("rd", namedArguments);
      final R rt = (R) getArgument("rt", namedArguments);
      final Immediate sa = (Immediate) getArgument("sa", namedArguments);
      return new rotr(rd, rt, sa);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "rotr", instruction.class, null);
      this.addArgument("rd", R.INFO);
      this.addArgument("rt", R.INFO);
      this.addArgument("sa", Type.CARD(5));
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final R rd = (R) getArgument("rd", namedArguments);
      final R rt = (R) getArgument("rt", namedArguments);
      final Immediate sa = (Immediate) getArgument("sa", namedArguments);
      return new instruction(new rotr(rd, rt, sa));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;
  public final Immediate sa;

  public rotr(final R rd, final R rt, final Immediate sa) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    // The type check on sa, like the register checks, runs only with assertions enabled.
    assert Type.CARD(5).equals(sa.getType());
    
    this.rd = rd;
    this.rt = rt;
    this.sa = sa;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Assembly prints rd, rt and then sa as a decimal number taken from its BigInteger value.
    return String.format("rotr %s, %s, %d", rd.syntax(vars), rt.syntax(vars), sa.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The image orders the fields as rt, rd, sa, not in syntax order. The sa field is whatever
    // toString gives for the loaded value, and it must be five characters to keep the encoding at
    // 32 bits.
    return String.format("00000000001%5s%5s%5s000010", rt.image(vars), rd.image(vars), sa.access().load().toString());
  }

  /**
   * @param procElem (Type: PE)
   * @param tempVars (Type: TempVars)
   **/
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // This holds only when bits 63..32 are copies of bit 31. For example, 0xFFFFFFFF80000000
    // passes, but 0x0000000080000000 does not, because bit 31 is 1 while the upper word is 0.
    if (Data.signExtend(TypeDefs.WORD,
    rt.access(pe, vars).bitField(31, 31).load()).equals(
    rt.access(pe, vars).bitField(63, 32).load()
    )) {
      if (pe.C0_CONFIG3_SM.access().load().equals(
      Data.valueOf(TypeDefs.BIT, 0))) {
      
      }
    } else {
      // If Execution.unpredicted returns, the rotation below still runs, since it sits outside
      // both branches.
      Execution.unpredicted();
    }
    // sa is zero-extended to a WORD so both operands of rotateRight have the same width. For
    // example, rt bits 31..0 = 0x00000001 with sa = 1 gives 0x80000000, and sa = 0 leaves the word
    // unchanged.
    vars.temp.access().store(
    rt.access(pe, vars).bitField(31, 0).load(
    ).rotateRight(
    Data.zeroExtend(TypeDefs.WORD, sa.access().load())
    ));
    // Sign extension copies bit 31 of the rotated word upward, so 0x80000000 becomes
    // 0xFFFFFFFF80000000 in rd.
    rd.access(pe, vars).store(
    Data.signExtend(TypeDefs.DWORD, vars.temp.access().load()));
  }
}

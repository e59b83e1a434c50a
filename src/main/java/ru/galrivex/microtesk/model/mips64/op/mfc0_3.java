/*
 * Encodes the two-operand form of mfc0, with no sel operand. The Info classes build it from named
 * rt and rd arguments, with Info_instruction wrapping it in an instruction. syntax and image
 * render text and bits. action hands the work to mfc0_2 with a zero 3-bit sel, so all register
 * reading and bit handling happen there.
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
import ru.galrivex.microtesk.model.mips64.mode.R;

/* 
   ISA description of mfc0_3:
   mfc0_3(rt:R, rd:card(5)) {
     action = {
       mfc0_2 ( rt, rd, '000' );
     }

     syntax = format ( "mfc0 %s, $%d", rt, rd );
     image = format ( "01000000000" : rt : ToString(rd,"%5b") : "00000000000" );
   }
*/

/** This primitive represents mfc0 instruction format. */  
public final class mfc0_3 extends IsaPrimitive {
  /**
   * Only rt and rd are registered; the missing sel is supplied as zero inside action.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfc0_3", mfc0_3.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      
      return new mfc0_3(rt, rd);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc0_3", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      
      return new instruction(new mfc0_3(rt, rd));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate rd;

  /**
   * The assertion on rd's type matters beyond this class, because action passes rd unchanged into
   * mfc0_2's constructor, which asserts the same 5-bit type.
   */
  public mfc0_3(R rt, Immediate rd) {
    assert R.INFO.isSupported(rt);
    assert Type.CARD(5).equals(rd.getType());

    this.rt = rt;
    this.rd = rd;
  }

  @Override
  public void init(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
  }

  @Override
  public String syntax(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // rd is printed as a decimal number after the dollar sign, so rd=12 gives "$12".
    return String.format("mfc0 %s, $%d", rt.syntax(tv), rd.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // The trailing 11 zero bits match mfc0_2's layout with sel 0: eight fixed zeros followed by a
    // 3-bit sel of 000.
    return String.format("01000000000%5s%5s00000000000", rt.image(tv), rd.access().load().toString()); 
  }

  /**
   * With sel fixed at 0, the index mfc0_2 computes is rd*8. rd=2 reaches the special case for 16,
   * rd=3 the one for 24, and rd=1 gives 8, which sign-extends the low word into rt.
   */
  public void action(ProcessingElement pe, TemporaryVariables temps) {
    PE dut = (PE) pe;
    TempVars tv = (TempVars) temps;
    init(tv);


    (new mfc0_2(rt, rd, new Immediate(Data.valueOf(Type.CARD(3), 0)))).execute(dut, tv);
  }
}

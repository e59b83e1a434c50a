/*
 * Encodes the two-register form of mfc2, with sel fixed at zero. Info builds it directly, and
 * Info_instruction builds it wrapped in an instruction. syntax prints only the two registers,
 * image renders the bits, and action forwards to mfc2 with a zero 3-bit sel, so its effect is
 * whatever mfc2's action does.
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
   ISA description of mfc22:
   mfc22(rt:R, rd:R) {
     action = {
       mfc2 ( rt, rd, '000' );
     }

     syntax = format ( "mfc2 %s, %s", rt, rd );
     image = format ( "01001000001" : rt : rd );
   }
*/

/** This primitive represents mfc2 instruction format. */  
public final class mfc22 extends IsaPrimitive {
  /**
   * Only rt and rd are registered; sel is not an argument of this form.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfc22", mfc22.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      
      return new mfc22(rt, rd);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc22", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      
      return new instruction(new mfc22(rt, rd));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rd;

  /**
   * These assertions run only with assertions enabled. Both operands must be general registers,
   * because action passes them unchanged to mfc2, whose constructor asserts the same.
   */
  public mfc22(R rt, R rd) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rd);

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
    // No sel appears in the text, since this form always stands for sel 0.
    return String.format("mfc2 %s, %s", rt.syntax(tv), rd.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // Here rd directly follows rt, as in the description's image format, and 11 zero bits (sel 0)
    // fill the word to 32 bits.
    return String.format("01001000001%5s%5s00000000000", rt.image(tv), rd.image(tv)); 
  }

  /**
   * The zero sel built in this method has type CARD(3), so it passes mfc2's constructor assertion
   * on sel's type. A value of any other width would trip that assertion when assertions are
   * enabled.
   */
  public void action(ProcessingElement pe, TemporaryVariables temps) {
    PE dut = (PE) pe;
    TempVars tv = (TempVars) temps;
    init(tv);


    (new mfc2(rt, rd, new Immediate(Data.valueOf(Type.CARD(3), 0)))).execute(dut, tv);
  }
}

/*
 * Describes the three-operand mfc2 form, with registers rt and rd and a 3-bit sel. Info builds it
 * from named arguments, and Info_instruction builds it wrapped in an instruction. syntax and image
 * produce assembly text and a bit string. action casts its inputs and calls init but writes no
 * register or temporary. mfc22 delegates to this action with sel fixed at zero.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/* 
   ISA description of mfc2:
   mfc2(rt:R, rd:R, sel:card(3)) {
     action = {
     }

     syntax = format ( "mfc2 %s, %s, %d", rt, rd, sel );
     image = format ( "01001000001" : rt : ToString(sel, "%16b") );
   }
*/

/** This primitive represents mfc2 instruction format. */  
public final class mfc2 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfc2", mfc2.class, null);
      addArgument("rt", R.INFO);
      // rd is registered as a general register mode, the same kind as rt, rather than as an
      // immediate.
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      
      return new mfc2(rt, rd, sel);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      
      return new instruction(new mfc2(rt, rd, sel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rd;
  public final Immediate sel;

  public mfc2(R rt, R rd, Immediate sel) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rd);
    // Only with assertions enabled, sel must be a 3-bit unsigned immediate, so any value from 0 to
    // 7 is accepted.
    assert Type.CARD(3).equals(sel.getType());

    this.rt = rt;
    this.rd = rd;
    this.sel = sel;
  }

  @Override
  public void init(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
  }

  @Override
  public String syntax(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // sel is printed through its BigInteger value, so it appears in decimal.
    return String.format("mfc2 %s, %s, %d", rt.syntax(tv), rd.syntax(tv), sel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // After the 11 opcode bits and rt comes a single field padded to at least 16 characters,
    // holding sel's string. This follows the description's ToString(sel, "%16b").
    return String.format("01001000001%5s%16s", rt.image(tv), sel.access().load().toString()); 
  }

  /**
   * No register store happens here, so executing this operation leaves the processing element's
   * state as it was.
   */
  public void action(ProcessingElement pe, TemporaryVariables temps) {
    PE dut = (PE) pe;
    TempVars tv = (TempVars) temps;
    init(tv);
  }
}

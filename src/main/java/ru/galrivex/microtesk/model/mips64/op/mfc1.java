/*
 * Models moving the low 32-bit word of a floating-point register into a general register as a
 * sign-extended 64-bit value. Info builds the operation from named rt and fs arguments, and
 * Info_instruction builds it wrapped in an instruction. syntax and image render assembly text and
 * the bit encoding. action performs the copy directly through the register accessors on the
 * processing element.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

/* 
   ISA description of mfc1:
   mfc1(rt:R, fs:FR) {
     action = {
       rt = SignExtend ( fs<31..0>, DWORD );
     }

     syntax = format ( "mfc1 %s, %s", rt, fs );
     image = format ( "01000100000" : rt : fs : "00000000000" );
   }
*/

/** This primitive represents mfc1 instruction format. */  
public final class mfc1 extends IsaPrimitive {
  /**
   * The "#root" shortcut lets the same rt/fs pair be turned into a top-level instruction rather
   * than a bare operation.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfc1", mfc1.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      
      return new mfc1(rt, fs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc1", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      
      return new instruction(new mfc1(rt, fs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final FR fs;

  /**
   * These assertions run only with assertions enabled and check that each operand belongs to its
   * addressing mode.
   */
  public mfc1(R rt, FR fs) {
    assert R.INFO.isSupported(rt);
    assert FR.INFO.isSupported(fs);

    this.rt = rt;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
  }

  @Override
  public String syntax(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    return String.format("mfc1 %s, %s", rt.syntax(tv), fs.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // The layout is 11 opcode bits, rt, fs, then 11 zero bits, with %5s padding each register
    // field to at least five characters.
    return String.format("01000100000%5s%5s00000000000", rt.image(tv), fs.image(tv)); 
  }

  public void action(ProcessingElement pe, TemporaryVariables temps) {
    PE dut = (PE) pe;
    TempVars tv = (TempVars) temps;
    init(tv);


    // Only fs bits 31..0 are read, and the upper half of fs is ignored. Sign extension copies bit
    // 31 into rt's upper half, so a low word of 0xFFFFFFFF makes rt equal to -1, while 0x7FFFFFFF
    // stays positive.
    rt.access(dut, tv).store(Data.signExtend(TypeDefs.DWORD, fs.access(dut, tv).bitField(31, 0).load()));
  }
}

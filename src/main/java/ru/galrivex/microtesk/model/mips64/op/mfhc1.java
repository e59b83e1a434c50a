/*
 * Models moving the high 32-bit word of a floating-point register into a general register as a
 * sign-extended 64-bit value. Info builds it from named rt and fs arguments, and Info_instruction
 * builds it wrapped in an instruction. syntax and image render assembly text and the bit encoding.
 * action performs the copy directly on the processing element. It mirrors mfc1, which reads the
 * low word instead.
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
   ISA description of mfhc1:
   mfhc1(rt:R, fs:FR) {
     action = {
       rt = SignExtend ( fs<63..32>, DWORD );
     }

     syntax = format ( "mfhc1 %s, %s", rt, fs );
     image = format ( "01000100011" : rt : fs : "00000000000" );
   }
*/

/** This primitive represents mfhc1 instruction format. */  
public final class mfhc1 extends IsaPrimitive {
  /**
   * The "#root" shortcut lets the same rt/fs pair be built as a top-level instruction.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfhc1", mfhc1.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      
      return new mfhc1(rt, fs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfhc1", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      
      return new instruction(new mfhc1(rt, fs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final FR fs;

  /**
   * These assertions run only with assertions enabled and check that rt is a general register and
   * fs a floating-point register.
   */
  public mfhc1(R rt, FR fs) {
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
    return String.format("mfhc1 %s, %s", rt.syntax(tv), fs.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // The opcode 01000100011 differs from mfc1's 01000100000 only in its two lowest bits. The rt,
    // fs and 11 trailing zero bits sit in the same positions as in mfc1.
    return String.format("01000100011%5s%5s00000000000", rt.image(tv), fs.image(tv)); 
  }

  public void action(ProcessingElement pe, TemporaryVariables temps) {
    PE dut = (PE) pe;
    TempVars tv = (TempVars) temps;
    init(tv);


    // fs bits 63..32 are taken and sign-extended, and the low word of fs is ignored. For example,
    // fs = 0x8000000100000000 stores 0xFFFFFFFF80000001 in rt.
    rt.access(dut, tv).store(Data.signExtend(TypeDefs.DWORD, fs.access(dut, tv).bitField(63, 32).load()));
  }
}

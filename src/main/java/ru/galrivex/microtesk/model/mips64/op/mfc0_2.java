/*
 * Models reading a coprocessor-0 register into a general register. Info builds the operation from
 * named arguments, and Info_instruction builds the same operation wrapped in an instruction.
 * syntax and image render assembly text and a bit string. action computes the index rd*8+sel, runs
 * CPRGET with it, then reads the fetched value back from tv.tempCPR, so the shared TempVars object
 * carries the value between those two steps. Indices 16 and 24 rearrange bits into tv.temp64, and
 * every other index sign-extends the low word into rt.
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
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.CPRGET;
import ru.galrivex.microtesk.model.mips64.mode.R;

/* 
   ISA description of mfc0_2:
   mfc0_2(rt:R, rd:card(5), sel:card(3)) {
     action = {
       CPRGET ( rd*8 + sel ) ;
       if ( (rd*8 + sel) == 16 || (rd*8 + sel) == 24 ) then {
         temp64<29..0> = tempCPR<29..0> ;
         temp64<31> = tempCPR<63> ;
         temp64<30> = tempCPR<62> ;
         temp64<63..32> = SignExtend ( tempCPR<63>, Word );
       } else {
         rt = SignExtend ( tempCPR<31..0>, DWORD );
       }
     }

     syntax = format ( "mfc0 %s, $%s, %d", rt, ToString(rd,"%1d"), sel );
     image = format ( "01000000000" : rt : ToString(rd,"%5b") : "00000000":ToString(sel, "%3b") );
   }
*/

/** This primitive represents mfc0 instruction format. */  
public final class mfc0_2 extends IsaPrimitive {
  /**
   * Arguments are registered in the order rt, rd, sel, the same order as the constructor. The
   * "#root" shortcut lets this operation also be built directly as a top-level instruction.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfc0_2", mfc0_2.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      // Each lookup is cast to the kind registered for that name, so an argument of another kind
      // fails here with a ClassCastException.
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      
      return new mfc0_2(rt, rd, sel);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc0_2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      
      return new instruction(new mfc0_2(rt, rd, sel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate rd;
  public final Immediate sel;

  public mfc0_2(R rt, Immediate rd, Immediate sel) {
    // These checks run only when assertions are enabled. They require a 5-bit unsigned rd (0..31)
    // and a 3-bit unsigned sel (0..7).
    assert R.INFO.isSupported(rt);
    assert Type.CARD(5).equals(rd.getType());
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
    return String.format("mfc0 %s, $%s, %d", rt.syntax(tv), rd.access().load().bigIntegerValue(), sel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temps) {
    TempVars tv = (TempVars) temps;
    init(tv);
    // The fields follow the description's image: 11 opcode bits, rt, rd, eight zero bits, then
    // sel. %5s and %3s only pad each field to a minimum width.
    return String.format("01000000000%5s%5s00000000%3s", rt.image(tv), rd.access().load().toString(), sel.access().load().toString()); 
  }

  public void action(ProcessingElement pe, TemporaryVariables temps) {
    PE dut = (PE) pe;
    TempVars tv = (TempVars) temps;
    init(tv);


    // Both operands are zero-extended to DWORD before the multiply, so the index is computed at
    // 64-bit width rather than at the 5- or 3-bit width of rd or sel; its largest value is 31*8+7
    // = 255. The branches below read tv.tempCPR, so this call must come first.
    CPRGET cprget_v = new CPRGET((new Immediate (Data.valueOf(TypeDefs.DWORD, 8).multiply(Data.zeroExtend(TypeDefs.DWORD, rd.access().load())).add(Data.zeroExtend(TypeDefs.DWORD, sel.access().load())))));
    cprget_v.execute(dut, tv);

    // For example, rd=2, sel=0 gives 16 and rd=3, sel=0 gives 24, and both take this branch. rd=2,
    // sel=1 gives 17 and falls to the else branch.
    if (Data.valueOf(TypeDefs.DWORD, 8).multiply(Data.zeroExtend(TypeDefs.DWORD, rd.access().load())).add(Data.zeroExtend(TypeDefs.DWORD, sel.access().load())).equals(Data.valueOf(TypeDefs.DWORD, 16)) || Data.valueOf(TypeDefs.DWORD, 8).multiply(Data.zeroExtend(TypeDefs.DWORD, rd.access().load())).add(Data.zeroExtend(TypeDefs.DWORD, sel.access().load())).equals(Data.valueOf(TypeDefs.DWORD, 24))) {
      tv.temp64.access().bitField(29, 0).store(tv.tempCPR.access().bitField(29, 0).load());
      // Source bits 63 and 62 are placed at temp64 bits 31 and 30, directly above the low 30 bits
      // copied on the previous line.
      tv.temp64.access().bitField(31, 31).store(tv.tempCPR.access().bitField(63, 63).load());
      tv.temp64.access().bitField(30, 30).store(tv.tempCPR.access().bitField(62, 62).load());
      // Sign-extending a one-bit value to WORD fills all 32 upper bits with copies of tempCPR bit
      // 63, so they become all ones when that bit is 1.
      tv.temp64.access().bitField(63, 32).store(Data.signExtend(TypeDefs.WORD, tv.tempCPR.access().bitField(63, 63).load()));
    } else {
      // Only the low 32 bits are kept, then sign-extended: a low word of 0x80000000 stores
      // 0xFFFFFFFF80000000 into rt.
      rt.access(dut, tv).store(Data.signExtend(TypeDefs.DWORD, tv.tempCPR.access().bitField(31, 0).load()));
    }
  }
}

/*
 * Models the ins bit-field insert for the 64-bit model: the low size bits of rs replace bits
 * pos..pos+size-1 of rt's low word, and the 32-bit result is sign-extended back into rt. The
 * binary image encodes the field as its end bit pos+size-1 followed by pos. The action first flags
 * unpredictable operand combinations, then builds the mask and the merged word in the shared
 * temporaries temp0, temp1 and temp3.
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

public final class ins extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ins", ins.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      // pos and size are plain 5-bit unsigned immediates, not modes, so they arrive as Immediate
      // objects holding 0 to 31.
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(5));
      addShortcut(new Info_instruction(), new String[] { "#root"} );
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new ins(rt, rs, pos, size);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ins", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(5));
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new instruction(new ins(rt, rs, pos, size));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final R rs;
  public final Immediate pos;
  public final Immediate size;
  
  public ins(R rt, R rs, Immediate pos, Immediate size) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    // The type must equal CARD(5) exactly; like the register checks, this runs only with
    // assertions enabled.
    assert Type.CARD(5).equals(pos.getType());
    assert Type.CARD(5).equals(size.getType());
    
    this.rt = rt;
    this.rs = rs;
    this.pos = pos;
    this.size = size;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    
    // Both immediates are printed in decimal through their BigInteger values, so pos=4 and size=8
    // appear as "4, 8".
    return String.format("ins %s, %s, %d, %d",
        rt.syntax(vars__),
        rs.syntax(vars__),
        pos.access().load().bigIntegerValue(),
        size.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // rs is encoded before rt. The third field is the end bit pos+size-1, computed in 5-bit
    // arithmetic, and the fourth is pos itself; for pos=4 and size=8 these fields hold 11 and 4.
    return String.format("011111%5s%5s%5s%5s000100",
        rs.image(vars__),
        rt.image(vars__),
        pos.access().load().add(size.access().load()).subtract(
            Data.valueOf(Type.CARD(5), 1)).toString(),
        pos.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // <UNPREDICTABLE> if (POS + SIZE - 1) < POS, or if the source or destination GPR
    // is not a legal 32-bit sign-extended value
    if ((((pos.access().load().compareTo(pos.access().load().add(size.access().load()).subtract(Data.valueOf(Type.CARD(5), 1))) > 0)) || 
        ((!Data.signExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(31, 31).load()).equals( 
            rs.access(pe__, vars__).bitField(63, 32).load()))) || 
        ((!Data.signExtend(TypeDefs.WORD, rt.access(pe__, vars__).bitField(31, 31).load()).equals( 
            rt.access(pe__, vars__).bitField(63, 32).load()))))) {
      // With 5-bit wraparound, pos=30 and size=4 give an end bit of 1, which is below pos and
      // lands here. The register tests land here unless bits 63..32 of rs and of rt are all copies
      // of bit 31.
      Execution.unpredicted();
    }
    
    // <temp = GPR[rt]>
    vars__.temp0.access().store(rt.access(pe__, vars__).bitField(31, 0).load());
    
    // <temp = ([0..SIZE-1] << pos)>
    vars__.temp1.access().store(Data.valueOf(TypeDefs.WORD, 0xffffffffL));
    // The all-ones word is cut down to size low ones by shifting by (0-pos-size) and (0-size)
    // modulo 32. For pos=4 and size=8 those shifts are 20 and 24, giving 0xFFF00000 and then
    // 0x000000FF.
    vars__.temp1.access().store(vars__.temp1.access().load().shiftLeft(
        ((Data.valueOf(Type.CARD(5), 0).subtract(pos.access().load())).subtract(size.access().load()))));
    vars__.temp1.access().store(vars__.temp1.access().load().shiftRight(
        (Data.valueOf(Type.CARD(5), 0).subtract(size.access().load()))));
    
    // temp3 keeps only the size low bits of rs, taken before either the mask or the field is moved
    // up to pos.
    vars__.temp3.access().store(rs.access(pe__, vars__).bitField(31, 0).load().and(vars__.temp1.access().load()));
    
    // Shifting mask and field by pos lines them up with the target bits; for pos=4 and size=8 the
    // mask becomes 0x00000FF0.
    vars__.temp1.access().store(vars__.temp1.access().load().shiftLeft(pos.access().load()));
    vars__.temp3.access().store(vars__.temp3.access().load().shiftLeft(pos.access().load()));
    
    // Clearing the masked bits of rt's low word before OR-ing in the field means the bits outside
    // pos..pos+size-1 keep their old rt values.
    vars__.temp0.access().store(vars__.temp0.access().load().and(vars__.temp1.access().load().not()));
    vars__.temp0.access().store(vars__.temp0.access().load().or(vars__.temp3.access().load()));
    
    // <GPR[rt] = (temp <31> | leftmost bit of temp to bit 63)>
    rt.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp0.access().load()));
  }
}

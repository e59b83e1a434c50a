/*
 * Models a 32-bit unsigned-divide variant. Only bits 31..0 of rs1 and rs2 take part, and the
 * 32-bit quotient is sign-extended to XWORD before it is written to rd. Info builds the bare
 * operation and Info_instruction builds it wrapped in an instruction, both from a map keyed "rd",
 * "rs1" and "rs2". A zero low half in rs2 takes its own branch, which writes an all-ones constant
 * instead of dividing.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class divuw extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "divuw",
            divuw.class,
            null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The "#root" shortcut lets the same operands build the instruction-wrapped form.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The keys must match those registered in the constructor; an entry that is not an X fails
      // the cast.
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new divuw(rd, rs1, rs2);
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "divuw",
            instruction.class,
            null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new divuw(rd, rs1, rs2));
    }
  };
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final X rd;
  public final X rs1;
  public final X rs2;
  
  public divuw(final X rd, final X rs1, final X rs2) {
    // These checks run only when assertions are enabled.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("divuw %s, %s, %s",
                         rd.text(vars__),
                         rs1.text(vars__),
                         rs2.text(vars__));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Uses the same field order and fixed prefix and middle group as divu. Only the fixed 7-bit
    // suffix differs, so these bits tell the two encodings apart.
    return String.format("0000001%s%s101%s0111011",
                         rs2.image(vars__),
                         rs1.image(vars__),
                         rd.image(vars__));
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    
    // Only the low 32 bits decide the zero test. For example, rs2 = 0x100000000 has a zero low
    // half, so it takes this branch even though the full register is nonzero.
    if (rs2.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 0))) {
	// The all-ones result does not depend on rs1, including its upper bits.
	rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    }
    else {
	// The quotient is sign-extended, not zero-extended. Low halves 0x80000000 divided by 1 give
	// 0x80000000, which is stored as 0xFFFFFFFF80000000. Every load runs before the store, so rd
	// may name a source register.
	rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31,0).load().divide(rs2.access(pe__, vars__).bitField(31,0).load())));
    }
  }
}

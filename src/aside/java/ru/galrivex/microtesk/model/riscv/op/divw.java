/*
 * Models a 32-bit signed-divide variant: bits 31..0 of rs1 and rs2 are the operands, and the
 * 32-bit result is sign-extended into rd. action picks one of three branches in order. A zero low
 * half in rs2 writes an all-ones constant, and the pair 0x80000000 / 0xFFFFFFFF returns the
 * dividend's low half unchanged. Every other pair is cast to TypeDefs.INT and divided.
 * Descriptors, text and image follow the same pattern as divu and divuw.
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

public final class divw extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "divw",
            divw.class,
            null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The "#root" shortcut registers the instruction-wrapping descriptor alongside this one.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The keys must match the names registered above; an entry of the wrong kind fails the cast.
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new divw(rd, rs1, rs2);
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "divw",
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
      return new instruction(new divw(rd, rs1, rs2));
    }
  };
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final X rd;
  public final X rs1;
  public final X rs2;
  
  public divw(final X rd, final X rs1, final X rs2) {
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
    return String.format("divw %s, %s, %s",
                         rd.text(vars__),
                         rs1.text(vars__),
                         rs2.text(vars__));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Differs from divuw only in the fixed 3-bit group between rs1 and rd, which is 100 here
    // instead of 101.
    return String.format("0000001%s%s100%s0111011",
                         rs2.image(vars__),
                         rs1.image(vars__),
                         rd.image(vars__));
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    
    // Tested first, so a zero divisor never reaches the overflow test or the cast-and-divide
    // branch.
    if (rs2.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 0))) {
	rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    }
    else if ((rs1.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 0x80000000L))) && (rs2.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 0xFFFFFFFFL)))) {
	// Read as signed 32-bit values, the pair is -2147483648 and -1. Their quotient, 2147483648,
	// lies outside the 32-bit signed range, so this branch stores the dividend instead; rd ends up
	// holding 0xFFFFFFFF80000000.
	rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31,0).load()));
    }
    else {
	// Unlike divuw, both low halves are cast to TypeDefs.INT before Data.divide is called, and the
	// result is sign-extended into rd. All loads run before the store, so rd may alias a source.
	rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, Data.cast(TypeDefs.INT, rs1.access(pe__, vars__).bitField(31,0).load()).divide(Data.cast(TypeDefs.INT, rs2.access(pe__, vars__).bitField(31,0).load()))));
    }
  }
}

/*
 * Models a 16-bit general-purpose register operand selected by an INDEX immediate named i. The
 * Info descriptor builds a GPR16 from that argument. syntax maps the index to a register name,
 * image maps it to a three-bit code, and access fetches the PE's GPR entry at that index, named
 * with the syntax text. It writes no mod or r/m state, unlike the memory modes.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class GPR16 extends AddressingMode {
  public static final String NAME = "GPR16";
	
  /**
   * Descriptor behind INFO, declaring result type WORD and the single argument i; create casts
   * that argument to Immediate.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(GPR16.class, "GPR16", TypeDefs.WORD,
            new ArgumentDecls()
                .add("i", TypeDefs.INDEX)
          );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new GPR16(i);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate i;
  
  public GPR16(Immediate i) {
    this.i = i;
  }
  
  @Override
  public String syntax(PEState pe_) {
    final PE pe = (PE) pe_;
    // Reloads i for each test and maps 0 to 7 onto AX, CX, DX, BX, SP, BP, SI, DI, so 5 gives BP;
    // any other value falls back to AX.
    return String.format("%s", i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ? "AX" :
				        		    i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ? "CX" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ? "DX" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ? "BX" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 4)) ? "SP" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 5)) ? "BP" :
									i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 6)) ? "SI" :
									i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 7)) ? "DI" : "AX" );
  }

  @Override
  public String image(PEState pe_) {
    final PE pe = (PE) pe_;
    // Same chain, giving the index in binary, so 5 gives 101; any other value gives 000, matching
    // the AX fallback.
    return String.format("%s", i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 0)) ? "000" :
				        		    i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 1)) ? "001" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 2)) ? "010" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 3)) ? "011" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 4)) ? "100" :
				        			i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 5)) ? "101" :
									i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 6)) ? "110" :
									i.access(pe).load().equals(Data.valueOf(TypeDefs.INDEX, 7)) ? "111" : "000" );
  }

  @Override
  public Location access(PEState pe_) {
    final PE pe = (PE) pe_;
    // The register is chosen by the raw index while the name comes from syntax, so an index
    // outside 0 to 7 is still labelled AX.
    return pe.GPR.access(i.access(pe).load()).setName(syntax(pe));
  }
}

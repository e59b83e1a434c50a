/*
 * Models a memory operand addressed by BX plus SI plus a signed 8-bit displacement. init writes
 * mod 1 and r/m 0 and runs before syntax, image and action, and through syntax also when access
 * names its result. action adds the single displacement byte to instr_size. access returns the
 * computed address.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BX_SI_D8 extends AddressingMode {
  public static final String NAME = "BIDAM_BX_SI_D8";
  private static final class Info extends InfoAndRule {
    Info() {
      super(BIDAM_BX_SI_D8.class, "BIDAM_BX_SI_D8", TypeDefs.ADDR,
            new ArgumentDecls()
                .add("disp", TypeDefs.SBYTE)
          );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args) {
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new BIDAM_BX_SI_D8(disp);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate disp;
  
  public BIDAM_BX_SI_D8(Immediate disp) {
    this.disp= disp;
  }
  
  @Override
  public String syntax(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Prints disp in decimal followed by [BX+SI], for example 8[BX+SI]; init runs first, so
    // formatting also writes mod and r/m.
    return String.format("%d[BX+SI]", disp.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    return String.format("%s", disp.access(pe).load().toString());
  }

  /** Initialize access to mod, r/m */
  public void init(PEState pe_) {
    final PE pe = (PE) pe_;
    pe.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    pe.rm.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public void action(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Accumulates into instr_size, adding one per call for the SBYTE displacement.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 1)));
  }

  @Override
  public Location access(PEState pe_) {
    final PE pe = (PE) pe_;
    // disp is sign-extended to WORD before the add, so disp -8 (0xF8) subtracts 8. For example, BX
    // 0x0300, SI 0x0010 and disp -8 give 0x0308, which is cast to SWORD and sign-extended to ADDR.
    return new Location(Data.signExtend (TypeDefs.ADDR, 
    		Data.cast(TypeDefs.SWORD, 
    				pe.BX.access().load().add(pe.SI.access().load()).add(Data.signExtend(TypeDefs.WORD, disp.access(pe).load()))))).setName(syntax(pe));
  }
}

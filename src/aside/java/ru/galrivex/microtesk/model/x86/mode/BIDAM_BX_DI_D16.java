/*
 * Models a memory operand addressed by BX plus DI plus a 16-bit displacement. init writes mod 2
 * and r/m 1 and runs before syntax, image and action, and through syntax also whenever access
 * names its result. action grows instr_size by the two displacement bytes. access adds the two
 * registers and disp to form the address.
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

public final class BIDAM_BX_DI_D16 extends AddressingMode {
  public static final String NAME = "BIDAM_BX_DI_D16";
  private static final class Info extends InfoAndRule {
    Info() {
      super(BIDAM_BX_DI_D16.class, "BIDAM_BX_DI_D16", TypeDefs.ADDR,
            new ArgumentDecls()
                .add("disp", TypeDefs.WORD)
          );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args) {
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new BIDAM_BX_DI_D16(disp);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate disp;
  
  public BIDAM_BX_DI_D16(Immediate disp) {
    this.disp= disp;
  }
  
  @Override
  public String syntax(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Prints disp in decimal followed by the register pair, for example 16[BX+DI]. Because init
    // runs first, even this call overwrites mod and r/m.
    return String.format("%d[BX+DI]", disp.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // The high byte, bits 8 to 15, is passed before the low byte, bits 0 to 7; the concatenated
    // location is loaded and printed.
    return String.format("%s", Location.concat(
                disp.access(pe).bitField(8, 15),
                disp.access(pe).bitField(0, 7)
             ).load().toString());
  }

  /** Initialize access to mod, r/m */
  public void init(PEState pe_) {
    final PE pe = (PE) pe_;
    pe.mod.access().store(Data.valueOf(Type.CARD(2), 2));
    pe.rm.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public void action(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public Location access(PEState pe_) {
    final PE pe = (PE) pe_;
    // For example, BX 0x2000, DI 0x0002 and disp 0x0010 give 0x2012. Casting to SWORD and then
    // sign-extending means a sum with bit 15 set, such as 0xFFFE, reaches ADDR with its upper bits
    // set.
    return new Location(Data.signExtend (TypeDefs.ADDR, 
    		Data.cast(TypeDefs.SWORD, 
    				pe.BX.access().load().add(pe.DI.access().load()).add(disp.access(pe).load())))).setName(syntax(pe));
  }
}

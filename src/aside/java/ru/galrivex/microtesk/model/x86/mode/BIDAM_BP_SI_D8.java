/*
 * Models a memory operand addressed by BP plus SI plus a signed 8-bit displacement. init writes
 * mod 1 and r/m 2 and runs before syntax, image and action, and through syntax also during access.
 * action adds the single displacement byte to instr_size. access returns the computed address,
 * named by the syntax text.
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

public final class BIDAM_BP_SI_D8 extends AddressingMode {
  public static final String NAME = "BIDAM_BP_SI_D8";
  private static final class Info extends InfoAndRule {
    Info() {
      super(BIDAM_BP_SI_D8.class, "BIDAM_BP_SI_D8", TypeDefs.ADDR,
            new ArgumentDecls()
                .add("disp", TypeDefs.SBYTE)
          );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args) {
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new BIDAM_BP_SI_D8(disp);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate disp;
  
  public BIDAM_BP_SI_D8(Immediate disp) {
    this.disp= disp;
  }
  
  @Override
  public String syntax(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    return String.format("%d[BP+SI]", disp.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Prints only the one displacement value, since there is no high byte to join as in the 16-bit
    // form.
    return String.format("%s", disp.access(pe).load().toString());
  }

  /** Initialize access to mod, r/m */
  public void init(PEState pe_) {
    final PE pe = (PE) pe_;
    pe.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    pe.rm.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public void action(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // One byte is added because disp is SBYTE; repeated calls keep accumulating.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 1)));
  }

  @Override
  public Location access(PEState pe_) {
    final PE pe = (PE) pe_;
    // disp is sign-extended to WORD before the add, so disp -4 (0xFC) subtracts 4 rather than
    // adding 252. For example, BP 0x0100, SI 0x0008 and disp -4 give 0x0104, which is then cast to
    // SWORD and sign-extended to ADDR.
    return new Location(Data.signExtend (TypeDefs.ADDR, 
    		Data.cast(TypeDefs.SWORD, 
    				pe.BP.access().load().add(pe.SI.access().load()).add(Data.signExtend(TypeDefs.WORD, disp.access(pe).load()))))).setName(syntax(pe));
  }
}

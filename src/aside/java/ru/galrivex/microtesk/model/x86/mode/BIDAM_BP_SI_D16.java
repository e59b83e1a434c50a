/*
 * Models a memory operand addressed by BP plus SI plus a 16-bit displacement. syntax, image and
 * action each call init first, so even formatting the operand writes mod 2 and r/m 2 into the PE.
 * access also reaches init through syntax when it names the result. action additionally grows
 * instr_size by the two displacement bytes, and access computes the effective address.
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

public final class BIDAM_BP_SI_D16 extends AddressingMode {
  public static final String NAME = "BIDAM_BP_SI_D16";
  private static final class Info extends InfoAndRule {
    Info() {
      super(BIDAM_BP_SI_D16.class, "BIDAM_BP_SI_D16", TypeDefs.ADDR,
            new ArgumentDecls()
                .add("disp", TypeDefs.WORD)
          );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args) {
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new BIDAM_BP_SI_D16(disp);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate disp;
  
  public BIDAM_BP_SI_D16(Immediate disp) {
    this.disp= disp;
  }
  
  @Override
  public String syntax(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Prints disp in decimal before the register pair, for example 32[BP+SI].
    return String.format("%d[BP+SI]", disp.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Passes bits 8 to 15 of disp before bits 0 to 7, then loads the concatenated location and
    // prints it.
    return String.format("%s", Location.concat(
                disp.access(pe).bitField(8, 15),
                disp.access(pe).bitField(0, 7)
             ).load().toString());
  }

  /** Initialize access to mod, r/m */
  public void init(PEState pe_) {
    final PE pe = (PE) pe_;
    pe.mod.access().store(Data.valueOf(Type.CARD(2), 2));
    pe.rm.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public void action(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Adds to the running instr_size rather than setting it, so each call counts the displacement
    // again.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public Location access(PEState pe_) {
    final PE pe = (PE) pe_;
    // For example, BP 0x1000, SI 0x0010 and disp 0x0020 give 0x1030. The sum is cast to SWORD and
    // sign-extended, so a sum with bit 15 set, such as 0x8000, fills the upper ADDR bits with
    // ones.
    return new Location(Data.signExtend (TypeDefs.ADDR, Data.cast(TypeDefs.SWORD, pe.BP.access().load().add(pe.SI.access().load()).add(disp.access(pe).load())))).setName(syntax(pe));
  }
}

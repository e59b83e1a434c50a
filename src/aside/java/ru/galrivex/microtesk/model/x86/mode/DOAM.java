/*
 * Models a direct memory operand whose address is the 16-bit displacement alone, with no base or
 * index register. init writes mod 0 and r/m 6 and runs before syntax, image and action, and
 * through syntax also during access. action adds the two displacement bytes to instr_size, and
 * access builds the address from disp only.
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

public final class DOAM extends AddressingMode {
  public static final String NAME = "DOAM";
  private static final class Info extends InfoAndRule {
    Info() {
      super(DOAM.class, "DOAM", TypeDefs.ADDR,
            new ArgumentDecls()
                .add("disp", TypeDefs.WORD)
          );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args) {
      final Immediate disp = (Immediate) getArgument("disp", args);
      return new DOAM(disp);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate disp;
  
  public DOAM(Immediate disp) {
    this.disp= disp;
  }
  
  @Override
  public String syntax(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Prints the displacement in decimal inside square brackets, for example [4096] for 0x1000.
    return String.format("[%d]", disp.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Passes bits 8 to 15 of disp before bits 0 to 7, then prints the loaded concatenation.
    return String.format("%s", Location.concat(
                disp.access(pe).bitField(8, 15),
                disp.access(pe).bitField(0, 7)
             ).load().toString());
  }

  /** Initialize access to mod, r/m */
  public void init(PEState pe_) {
    final PE pe = (PE) pe_;
    pe.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    pe.rm.access().store(Data.valueOf(Type.CARD(3), 6));
  }

  public void action(PEState pe_) {
    final PE pe = (PE) pe_;
    init(pe);
    // Adds two on every call, one per byte of the WORD displacement.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public Location access(PEState pe_) {
    final PE pe = (PE) pe_;
    // Zero-extends rather than sign-extends, so disp 0xFFFF becomes address 65535 instead of a
    // negative value, unlike the register-based modes.
    return new Location(Data.zeroExtend (TypeDefs.ADDR, disp.access(pe).load())).setName(syntax(pe));
  }
}

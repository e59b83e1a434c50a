package ru.galrivex.microtesk.mmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.Reader;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.riscv.mmu.sim.MEM;
import ru.galrivex.microtesk.model.riscv.mmu.sim.Model;
import ru.galrivex.microtesk.model.riscv.mmu.sim.PA;
import ru.galrivex.microtesk.model.riscv.mmu.spec.Specification;

public class RiscvMmuTest {
  /** The registers of the state that the MMU reads. */
  private static final class State extends ProcessingElement {
    private State() {
      addStorage(Memory.def(Memory.Kind.REG, "SATP_MODE", Type.CARD(4), 1));
      addStorage(Memory.def(Memory.Kind.REG, "SATP_PPN", Type.CARD(44), 1));
    }

    @Override
    public ProcessingElement copy(final boolean isChild) {
      return this;
    }

    private void set(final String name, final long value) {
      final Memory storage = getStorage(name);
      storage.access().store(Data.valueOf(storage.getType(), value));
    }
  }

  private static final State STATE = new State();
  private static Mmu<?> mmu;

  private static BitVector address(final long value) {
    return BitVector.valueOf(value, 53);
  }

  private static BitVector dword(final long value) {
    return BitVector.valueOf(value, 64);
  }

  /** A page table entry: valid, pointing to the next level or (with flags) a leaf. */
  private static BitVector pte(final long ppn, final int flags) {
    return dword((ppn << 10) | flags | 1);
  }

  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * A program run by the tools empties the MMU and has it read its own processing element.
   */
  @Before
  public void setUp() {
    Reader.setProcessingElement(STATE);
    mmu = new Model().getMmu();

    // Without translation the tables are written at their physical addresses. The walk takes the
    // table of levels 1 and 0 from the first entry (0x80000 -> 0x81000); entry 0x145 of level 0
    // maps its page to 0x200000 (r, w, a, d).
    STATE.set("SATP_MODE", 0);
    mmu.store(address(0x80000), pte(0x81, 0));
    mmu.store(address(0x81000 + 0x91 * 8), pte(0x81, 0));
    mmu.store(address(0x81000 + 0x145 * 8), pte(0x200, 0xC6));

    // The same for SV48, whose first level is 0x90000: 0x91000 holds levels 2, 1 and 0.
    mmu.store(address(0x90000), pte(0x91, 0));
    mmu.store(address(0x91000), pte(0x91, 0));
    mmu.store(address(0x91000 + 0x91 * 8), pte(0x91, 0));
    mmu.store(address(0x91000 + 0x145 * 8), pte(0x300, 0xC6));
  }

  @Test
  public void specificationPrintsBuffersAndTransitions() {
    final String text = PowerPcMmuTest.printSpecification(() -> Specification.main(new String[0]));

    assertTrue(text, text.contains("MEMORY PT39 ways=1 sets=512 address=VA"));
    assertTrue(text, text.contains("memory.START -> memory.IF_READ [LOAD]"));
    assertTrue(text, text.contains("store_global(VA) [VA.type = 1"));
    assertTrue(text, text.contains("SV39TranslateCycle_0.BRANCH_4 -> SV39TranslateCycle_0.page_fault_exception"));
  }

  @Test
  public void modelTranslatesThroughTheSv39PageTable() {
    STATE.set("SATP_MODE", 8);
    STATE.set("SATP_PPN", 0x80);

    mmu.store(address(0x12345678L), dword(0x1122334455667788L));

    final PA pa = new PA(BitVector.valueOf(0x200678, 56));
    assertEquals(dword(0x1122334455667788L), MEM.get().getData(pa).DATA);
    assertEquals(dword(0x1122334455667788L), mmu.load(address(0x12345678L)));
  }

  @Test
  public void modelTranslatesThroughTheSv48PageTable() {
    STATE.set("SATP_MODE", 9);
    STATE.set("SATP_PPN", 0x90);

    mmu.store(address(0x12345670L), dword(0xABCDEFL));

    final PA pa = new PA(BitVector.valueOf(0x300670, 56));
    assertEquals(dword(0xABCDEFL), MEM.get().getData(pa).DATA);
    assertEquals(dword(0xABCDEFL), mmu.load(address(0x12345670L)));
  }

  /**
   * A leaf of level 2 (entry 4 of the root) maps a gigapage: bits 29..0 come from the address.
   */
  @Test
  public void sv39GigapageKeepsTheLowThirtyBitsOfTheAddress() {
    mmu.store(address(0x80020), pte(3L << 18, 0xC6));
    STATE.set("SATP_MODE", 8);
    STATE.set("SATP_PPN", 0x80);

    mmu.store(address(0x100123458L), dword(0x77));
    assertEquals(dword(0x77), MEM.get().getData(new PA(BitVector.valueOf(0xC0123458L, 56))).DATA);
  }

  @Test(expected = Execution.ExecutionException.class)
  public void sv39GigapageWithNonzeroPpn0Faults() {
    mmu.store(address(0x80028), pte((3L << 18) | 1, 0xC6));
    STATE.set("SATP_MODE", 8);
    STATE.set("SATP_PPN", 0x80);

    mmu.load(address(0x140000000L));
  }

  /**
   * Each level reads the table that the entry of the level above names (0x82000, then 0x83000;
   * for SV48 0x91000, 0x92000, then 0x93000), not the one that the first entry names.
   */
  @Test
  public void walkDescendsThroughTheTableOfThePreviousEntry() {
    mmu.store(address(0x80018), pte(0x82, 0));
    mmu.store(address(0x82008), pte(0x83, 0));
    mmu.store(address(0x83010), pte(0x400, 0xC6));
    mmu.store(address(0x91010), pte(0x92, 0));
    mmu.store(address(0x92008), pte(0x93, 0));
    mmu.store(address(0x93010), pte(0x500, 0xC6));
    STATE.set("SATP_MODE", 8);
    STATE.set("SATP_PPN", 0x80);
    mmu.store(address(0xC0202010L), dword(0x39));
    STATE.set("SATP_MODE", 9);
    STATE.set("SATP_PPN", 0x90);
    mmu.store(address(0x80202010L), dword(0x48));

    assertEquals(dword(0x39), MEM.get().getData(new PA(BitVector.valueOf(0x400010, 56))).DATA);
    assertEquals(dword(0x48), MEM.get().getData(new PA(BitVector.valueOf(0x500010, 56))).DATA);
  }

  @Test(expected = Execution.ExecutionException.class)
  public void pageWithoutValidEntryFaults() {
    STATE.set("SATP_MODE", 8);
    STATE.set("SATP_PPN", 0x80);

    mmu.load(address(0x40000000L));
  }

  /**
   * lb x2, 16(x0) reads the low byte of the cell 2 that the image preloads, addi x2, x2, 1 and
   * sd x2, 24(x0) write the cell 3: in bare mode (SATP_MODE 0 in a new processing element) the
   * MMU takes the byte addresses as they are.
   */
  @Test
  public void programStoresAndLoadsInBareMode() throws Exception {
    final Path image =
        Files.write(folder.newFile("image.bin").toPath(), new byte[] {0, 0, 0, 0, 0, 0, 0, 5});
    final Path program = Files.write(folder.getRoot().toPath().resolve("bare.bin"),
        HexFormat.of().parseHex("010001030011011300203c23"));

    final String out = folder.newFolder("out").toString();
    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", out,
        "--pc-name", "PC", "--preload-target", "MEM,2", "--preload-source", image.toString(),
        "riscv", program.toString()));
    assertEquals(dword(5), MEM.get().getData(new PA(BitVector.valueOf(16, 56))).DATA);
    assertEquals(dword(6), MEM.get().getData(new PA(BitVector.valueOf(24, 56))).DATA);
  }
}

package ru.galrivex.microtesk.mmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.mmu.model.sim.Buffer;
import ru.galrivex.microtesk.mmu.model.sim.BufferInstanceProxy;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.CachePolicy;
import ru.galrivex.microtesk.mmu.model.sim.CoherenceProtocolId;
import ru.galrivex.microtesk.mmu.model.sim.EvictionPolicyId;
import ru.galrivex.microtesk.mmu.model.sim.InclusionPolicyId;
import ru.galrivex.microtesk.mmu.model.sim.Memory;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.mmu.model.sim.WritePolicyId;
import ru.galrivex.microtesk.model.minimips.mmu.sim.L1;
import ru.galrivex.microtesk.model.minimips.mmu.sim.L2;
import ru.galrivex.microtesk.model.minimips.mmu.sim.M;
import ru.galrivex.microtesk.model.minimips.mmu.sim.MMU_PA;
import ru.galrivex.microtesk.model.minimips.mmu.sim.Model;
import ru.galrivex.microtesk.model.minimips.mmu.sim.PA;
import ru.galrivex.microtesk.model.minimips.mmu.spec.Specification;
import ru.galrivex.microtesk.tools.ToolUtils;

/**
 * The buffers are the model's, one instance each (its one processing element), shared by the
 * tests: each test uses its own L1 sets. The MMU runs on the minimips model that the tools load.
 */
public class MiniMipsMmuTest {
  private static final Model MODEL = loadModel();
  private static final Mmu<?> MMU = MODEL.getMmu();

  private static Model loadModel() {
    ToolUtils.loadModel("minimips");
    return new Model();
  }

  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private static BitVector word(final long value) {
    return BitVector.valueOf(value, 32);
  }

  private static PA pa(final long value) {
    return new PA(word(value));
  }

  @SuppressWarnings("unchecked")
  private static Buffer<?, PA> buffer(final String name) {
    return (Buffer<?, PA>) MODEL.getBuffer(name);
  }

  @Test
  public void specificationPrintsBuffersAndTransitions() {
    final String text = PowerPcMmuTest.printSpecification(() -> Specification.main(new String[0]));

    assertTrue(text, text.contains("UNMAPPED L1 ways=4 sets=128 address=PA"));
    assertTrue(text, text.contains("REGISTER MMU_PA ways=1 sets=1"));
    assertTrue(text, text.contains("pmem.START -> pmem.IF_READ [LOAD]"));
    assertTrue(text, text.contains("readData_0.START -> readData_0.BRANCH_5 [(= pmem.offset #b101)]"));
  }

  /**
   * lw $1, 0x44($0); lw $2, 0x44($0): the first load fills L2 and L1 with the line, the second
   * hits it.
   */
  @Test
  public void programLoadLeavesTheLineInL1() throws Exception {
    final Path program = Files.write(folder.getRoot().toPath().resolve("lw.bin"),
        HexFormat.of().parseHex("8c0100448c020044"));

    final String out = folder.newFolder("out").toString();
    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", out,
        "minimips", program.toString()));
    assertTrue(buffer("L1").isHit(pa(0x40)));
    assertTrue(buffer("L2").isHit(pa(0x40)));
    assertEquals(word(0x44), MMU_PA.get(0).readEntry(pa(0)).value);
  }

  @Test
  public void lineEvictedFromL1IsReadFromL2() {
    // Five lines of one L1 set (bits 11..5 = 3) lie in five L2 sets (bits 16..12 differ).
    for (long line = 0; line < 5; line++) {
      MMU.store(word((line << 12) | 0x60), word(0x100 + line));
    }

    int misses = 0;
    for (long line = 0; line < 5; line++) {
      misses += L1.get(0).isHit(pa((line << 12) | 0x60)) ? 0 : 1;
      assertTrue(L2.get(0).isHit(pa((line << 12) | 0x60)));
    }
    assertEquals(1, misses);

    for (long line = 0; line < 5; line++) {
      assertEquals(word(0x100 + line), MMU.load(word((line << 12) | 0x60)));
    }
  }

  /**
   * A cache of one way over a memory of its own: writing a second line evicts the first. pmem
   * writes M itself (write-through), so only the cache is written here.
   */
  @Test
  public void writeBackWritesAnEvictedLineToMemoryWriteThroughDropsIt() {
    for (final WritePolicyId policy : new WritePolicyId[] {WritePolicyId.WB, WritePolicyId.WT}) {
      final Memory<M.Entry, PA> memory =
          new Memory<M.Entry, PA>(new M.Entry(), new PA(), BigInteger.ONE.shiftLeft(27)) {};
      final Cache<L1.Entry, PA> cache = new Cache<L1.Entry, PA>(new L1.Entry(), new PA(),
          BigInteger.ONE, 1,
          CachePolicy.create(EvictionPolicyId.NONE, policy, InclusionPolicyId.NINE, CoherenceProtocolId.NONE),
          address -> word(0),
          (entry, address) -> entry.TAG.equals(address.value.field(31, 12)),
          memory) {};

      for (final long address : new long[] {0x1000, 0x1000, 0x2000}) {
        final L1.Entry line = cache.writeEntry(pa(address));
        line.TAG.assign(pa(address).value.field(31, 12));
        line.DATA.field(31, 0).assign(word(line.DATA.field(31, 0).longValue() + address));
        assertEquals(policy.name(), word(0), memory.readEntry(pa(address)).DATA.field(31, 0));
      }

      final long written = policy == WritePolicyId.WB ? 0x2000 : 0;
      assertEquals(policy.name(), word(written), memory.readEntry(pa(0x1000)).DATA.field(31, 0));
      assertEquals(policy.name(), word(0x2000), cache.readEntry(pa(0x2000)).DATA.field(31, 0));
    }
  }

  /**
   * A write-back cache whose next buffer is the per-PE proxy of L2: the evicted line lands in L2
   * tagged as L2 tags it (PA bits 31..17), not with the L1 entry's bits.
   */
  @Test
  public void lineEvictedIntoAProxyIsTaggedByTheInstance() {
    final Cache<L1.Entry, PA> cache = new Cache<L1.Entry, PA>(new L1.Entry(), new PA(),
        BigInteger.ONE, 1,
        CachePolicy.create(EvictionPolicyId.NONE, WritePolicyId.WB, InclusionPolicyId.NINE, CoherenceProtocolId.NONE),
        address -> word(0),
        (entry, address) -> entry.TAG.equals(address.value.field(31, 12)),
        BufferInstanceProxy.of(L2.getAll())) {};

    for (final long address : new long[] {0x207E0, 0x407E0}) {
      final L1.Entry line = cache.writeEntry(pa(address));
      line.TAG.assign(pa(address).value.field(31, 12));
      line.DATA.field(31, 0).assign(word(address));
    }

    assertTrue(L2.get(0).isHit(pa(0x207E0)));
    assertEquals(word(0x207E0), L2.get(0).readEntry(pa(0x207E0)).DATA.field(31, 0));
  }
}
